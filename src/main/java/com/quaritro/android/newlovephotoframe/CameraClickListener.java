/*
 * Click handler for the camera button. It asks Dexter for camera and external-storage write access
 * in one request, sends the outcome to CameraPermissionsListener, and sends failures of the
 * request itself to PermissionErrorListener.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;

import com.karumi.dexter.Dexter;

final class CameraClickListener
  implements View.OnClickListener
{
  private MainActivity activity;
  
  CameraClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  public final void onClick(View paramView)
  {
    Dexter.withActivity(this.activity).withPermissions(new String[] { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" }).withListener(new CameraPermissionsListener(this.activity)).withErrorListener(new PermissionErrorListener(this.activity)).onSameThread().check();
  }
}
