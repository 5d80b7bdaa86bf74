/*
 * Positive button of the permission dialogs. It closes the dialog and opens this app's system
 * details screen, addressed by a package: URI built from the app's own package name, and starts it
 * for a result with request code 101.
 */
package com.quaritro.android.newlovephotoframe;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class SettingsClickListener
  implements DialogInterface.OnClickListener
{
  private MainActivity activity;
  
  SettingsClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    localIntent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
    this.activity.startActivityForResult(localIntent, 101);
  }
}
