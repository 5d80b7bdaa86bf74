/*
 * Launch screen that opens the main screen after a 3000 ms delay through StartMainRunnable. It
 * also handles a multi-permission result with code 100 and a return from settings with code 101. A
 * full grant schedules the same delayed start; a denial where no rationale would be shown ends
 * with a toast; otherwise a dialog offers to ask again.
 */
package com.quaritro.android.newlovephotoframe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.quaritro.android.newlovephotoframe.util.AppUtils;

public class SplashActivity extends Activity {
    /**
     * Order matters: index 0 is the only permission rechecked after settings, and all three are
     * checked for a rationale after a denial.
     */
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void openMainAfterDelay() {
        // The Handler is created on the main thread here, so StartMainRunnable runs there 3
        // seconds later.
        new Handler().postDelayed(new StartMainRunnable(this), 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101) {
            // Only the camera permission decides whether to continue after returning from
            // settings.
            int check = ActivityCompat.checkSelfPermission(SplashActivity.this, permissions[0]);
            if (check == PackageManager.PERMISSION_GRANTED) {
                openMainAfterDelay();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the splash; the whole task goes to the background instead.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.initActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        openMainAfterDelay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // An empty result array counts as not granted. Otherwise every entry must be
                // PERMISSION_GRANTED, so [0, -1] fails at index 1.
                boolean result = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (!(grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                        result = false;
                        break;
                    }
                }

                if (result) {
                    openMainAfterDelay();

                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[0]) && !ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[1]) && !ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[2])) {
                    Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();

                } else {   // Try Again
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage("This app needs Camera and Location permissions.");
                    builder.setPositiveButton("Grant", new PermissionRequestClickListener(this));
                    builder.setNegativeButton("Cancel", new DismissClickListener(this));
                    builder.show();
                }
            }
            break;
        }

    }

}
