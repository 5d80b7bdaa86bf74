/*
 * Gallery button handler. It asks Dexter for external-storage read access and lets
 * SinglePermissionListener either open the image picker or explain a permanent denial.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;

import com.karumi.dexter.Dexter;

final class GalleryClickListener
  implements View.OnClickListener
{
  private MainActivity activity;
  
  GalleryClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  public final void onClick(View paramView)
  {
    Dexter.withActivity(this.activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new SinglePermissionListener(this.activity)).check();
  }
}
