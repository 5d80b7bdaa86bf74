/*
 * Receives errors from the Dexter camera permission request itself, as opposed to denials. It only
 * shows a short generic toast and does not use the DexterError detail.
 */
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
    Toast.makeText(this.activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
  }
}
