package com.quaritro.android.newlovephotoframe;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

final class PermissionErrorListener
  implements PermissionRequestErrorListener
{
  private MainActivity activity;
  
  PermissionErrorListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  public final void onError(DexterError paramDexterError)
  {
    // 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this.activity.getApplicationContext(), "Error occurred! ", 0).show();
  }
}
