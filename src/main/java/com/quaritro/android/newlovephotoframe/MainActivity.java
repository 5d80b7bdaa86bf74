/*
 * Home screen that wires the gallery, camera, rate and share buttons, loads a shared interstitial
 * ad, and turns a picked or captured photo into input for the sticker screen. Photos come back
 * through onActivityResult with code 1 (camera, path in cameraImageUri) or code 2 (gallery, URI in
 * the result data). saveScaledPhoto then halves the image, stores it as the private file
 * photoBitmap and starts stickerTestActivity.
 */
package com.quaritro.android.newlovephotoframe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quaritro.android.newlovephotoframe.image.BitmapLoader;
import com.quaritro.android.newlovephotoframe.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    /**
     * Static so the permission listeners can show the ad; it is replaced with a fresh instance on
     * every onCreate.
     */
    static InterstitialAd mInterstitialAd;
    /**
     * Set by the camera listener before the capture starts and read back here when request code 1
     * returns.
     * Kept in the instance state, as the activity may be recreated while the camera runs.
     */
    String cameraImageUri;
    
    private void saveScaledPhoto(Uri imageUri) {
        try {
            Bitmap bitmapImg = BitmapLoader.loadBitmap(this, imageUri);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Integer halving: a 3001 x 4001 photo becomes 1500 x 2000.
            int width = bitmapImg.getWidth()/2;
            int height = bitmapImg.getHeight()/2;
            bitmapImg = Bitmap.createScaledBitmap(bitmapImg, width, height, false);

            // The format is chosen on the halved height. A height of 2000 exceeds 1500, so that
            // photo is stored as JPEG at quality 80, while a height of 1500 or less is stored as
            // lossless PNG.
            if (bitmapImg.getHeight() > 1500)
                bitmapImg.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            else
                bitmapImg.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // MODE_PRIVATE replaces any earlier photoBitmap file rather than appending to it.
            try (FileOutputStream fos = openFileOutput("photoBitmap", Context.MODE_PRIVATE)) {
                fos.write(outputStream.toByteArray());
            }

            // Started only after the file is fully written and closed; an IOException skips this
            // step and shows the toast instead.
            Intent i = new Intent(MainActivity.this, stickerTestActivity.class);
            startActivity(i);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Photo could not be opened!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and cancelled captures are ignored.
        if (resultCode == RESULT_OK) {
            Uri selectedImageUri = null;
            if (requestCode == 1) {
                // For camera results, the path saved before launch is parsed instead of reading
                // the result intent.
                selectedImageUri = Uri.parse(cameraImageUri);
                saveScaledPhoto(selectedImageUri);
            } else if (requestCode == 2) {
                //the selected photo's URI
                selectedImageUri = data.getData();
                saveScaledPhoto(selectedImageUri);
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling runs, the whole task is moved to the background.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.initActivity(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getString("cameraImageUri");
        }

        setContentView(R.layout.content_main);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));
        // Loading starts now so that SinglePermissionListener can show the ad later, when gallery
        // access is granted.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        LinearLayout gallary = (LinearLayout) findViewById(R.id.gallary_layout);

        // Each button is wired only if the layout contains it; a missing view is skipped instead
        // of causing a crash.
        if (gallary != null) {
            gallary.setOnClickListener(new GalleryClickListener(this));
        }
        LinearLayout camera = (LinearLayout) findViewById(R.id.camera_layout);
        if (camera != null) {
            camera.setOnClickListener(new CameraClickListener(this));
        }
        LinearLayout rate = (LinearLayout) findViewById(R.id.rateus_layout);
        if (rate != null) {
            rate.setOnClickListener(new RateUsClickListener(this));
        }
        LinearLayout share = (LinearLayout) findViewById(R.id.share_layout);
        if (share != null) {
            share.setOnClickListener(new ShareClickListener(this));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the pending camera path, which is null if no capture was started.
        outState.putString("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
