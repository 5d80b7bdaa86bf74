/*
 * Handles the single read-storage request from the gallery button. On grant, it shows the
 * preloaded interstitial and opens a chooser over an image pick intent with request code 2, whose
 * result MainActivity.onActivityResult turns into the sticker-screen photo. On permanent denial,
 * it offers the app settings; an ordinary denial does nothing.
 */
package com.quaritro.android.newlovephotoframe;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

final class SinglePermissionListener
  implements PermissionListener
{
  private MainActivity activity;
  
  SinglePermissionListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  public final void onPermissionDenied(PermissionDeniedResponse paramPermissionDeniedResponse)
  {
    if (paramPermissionDeniedResponse.isPermanentlyDenied())
    {
      AlertDialog.Builder localA = new AlertDialog.Builder(this.activity);
      localA.setTitle("Need Permissions");
      localA.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
      localA.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(this.activity));
      localA.setNegativeButton("Cancel", new CancelClickListener(this.activity));
      localA.show();
    }
  }
  
  public final void onPermissionGranted(PermissionGrantedResponse paramPermissionGrantedResponse)
  {
    // Uses the static ad loaded in MainActivity.onCreate, so MainActivity must have been created
    // first.
    MainActivity.mInterstitialAd.show();
    Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // Restricts the picker to images of any subtype.
    localIntent.setType("image/*");
    this.activity.startActivityForResult(Intent.createChooser(localIntent, "Select File"), 2);
  }
  
  public final void onPermissionRationaleShouldBeShown(PermissionRequest paramPermissionRequest, PermissionToken paramPermissionToken)
  {
    // Skips any rationale and lets the system prompt continue.
    paramPermissionToken.continuePermissionRequest();
  }
}
