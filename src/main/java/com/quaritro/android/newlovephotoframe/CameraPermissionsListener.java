/*
 * Handles the outcome of the camera permission request. When all permissions are granted, it
 * creates an empty JPEG file in the public Pictures directory, records its file: path on
 * MainActivity and launches the system camera with request code 1 and a content URI for that file.
 * When any permission is permanently denied, it shows a dialog offering the app settings.
 */
package com.quaritro.android.newlovephotoframe;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class CameraPermissionsListener
  implements MultiplePermissionsListener
{
  private MainActivity activity;
  
  CameraPermissionsListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> paramList, PermissionToken paramPermissionToken)
  {
    // No rationale is shown; the request simply proceeds.
    paramPermissionToken.continuePermissionRequest();
  }
  
  public final void onPermissionsChecked(MultiplePermissionsReport paramMultiplePermissionsReport)
  {
    if (paramMultiplePermissionsReport.areAllPermissionsGranted())
    {
      Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      // If no app handles image capture, nothing happens and no message is shown.
      if (localIntent.resolveActivity(this.activity.getPackageManager()) != null)
      {
        try
        {
          // The name is JPEG_yyyyMMdd_HHmmss_ followed by the digits that createTempFile adds,
          // then .jpg.
          File localFile = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
          // Stored before launch so that MainActivity.onActivityResult can parse it when code 1
          // returns; the file: scheme is prefixed by hand.
          this.activity.cameraImageUri = ("file:" + localFile.getAbsolutePath());
          if (localFile != null)
          {
            // The camera receives a FileProvider content URI for the file rather than its raw
            // path.
            localIntent.putExtra("output", FileProvider.getUriForFile(this.activity, "com.quaritro.android.newlovephotoframe.provider", localFile));
            // The camera app may read the content URI.
            localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(localIntent, 1);
          }
        }
        catch (IOException localIOException)
        {
          // without a file the camera is not started
          Toast.makeText(this.activity.getApplicationContext(), "Photo file could not be created!", Toast.LENGTH_SHORT).show();
        }
      }
    }
    // Checked separately from the grant branch; the dialog's buttons either open the app settings
    // or just cancel.
    if (paramMultiplePermissionsReport.isAnyPermissionPermanentlyDenied())
    {
      AlertDialog.Builder localA = new AlertDialog.Builder(this.activity);
      localA.setTitle("Need Permissions");
      localA.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
      localA.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(this.activity));
      localA.setNegativeButton("Cancel", new CancelClickListener(this.activity));
      localA.show();
    }
  }
}
