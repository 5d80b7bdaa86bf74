/*
 * Checks what the main screen does with its tiles and photo results by clicking its views and
 * popping, in order, the intents Robolectric recorded as started. Permission requests go through
 * Dexter, and answerDexter plays the user's refusal by building the DexterActivity the click
 * started. Photo results are fed straight to onActivityResult, with request 2 for the gallery and
 * 1 for the camera. assertSaved then reads back the saved photo and takes the editor intent, so
 * each saved result must be checked before the next one is made. Interstitial ads are counted
 * through a listener set on the activity's static ad after setup.
 */
package com.quaritro.android.newlovephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/**
 * Main screen: the gallery and camera tiles through Dexter, the photo results saved for the editor,
 * and the rate and share tiles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * The package name appears in the settings page URI, the store URI, the FileProvider authority
     * and the shared text.
     */
    private static final String PKG = "com.quaritro.android.newlovephotoframe";

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Counts onAdOpened calls, so it rises once for each interstitial shown.
     */
    private int adsShown;

    @Before
    public void setUp() throws Exception {
        // Dexter keeps one static instance; a test that failed mid-request must not block the next.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Set after setup and on a static ad, so it replaces any listener set earlier for each new
        // test.
        MainActivity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                adsShown++;
            }
        });
    }

    @Test
    public void galleryTileOpensPickerOrSettings() {
        // The user granted storage before.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.gallary_layout).performClick();
        assertEquals(1, adsShown);
        // Pops the oldest started-for-result intent; the ad shown before it starts none.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Now storage is refused for good ("don't ask again").
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.gallary_layout).performClick();
        // False makes Android show no rationale next time, which Dexter takes as a refusal for
        // good.
        answerDexter(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Need Permissions", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button click before the settings intent is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + PKG, settings.intent.getDataString());
        // Still 1: the denied path shows no ad.
        assertEquals(1, adsShown);
    }

    @Test
    public void dexterErrorToastsAndPlainGalleryDenialShowsNothing() {
        // No permission was granted in this test, so this click starts a Dexter request.
        main.findViewById(R.id.gallary_layout).performClick();
        // The camera tile asks Dexter while the gallery's request is still open.
        main.findViewById(R.id.camera_layout).performClick();
        // trim, so whitespace around the toast text does not fail the check.
        assertEquals("Error occurred!", ShadowToast.getTextOfLatestToast().trim());

        // The user refuses storage once, so Android may ask again.
        answerDexter(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The error toast is the only one, so a plain denial adds none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, adsShown);
    }

    @Test
    public void cameraTileStartsCaptureIntoPictures() throws Exception {
        // Pictures under the external storage root, as on a device; FileProvider forgets earlier roots.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // A camera app is installed, and both permissions are granted.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for the capture intent, so the intent resolves as if a camera app
        // were installed.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        main.findViewById(R.id.camera_layout).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photoUri = Uri.parse(main.cameraImageUri);
        File photo = new File(photoUri.getPath());
        assertEquals("file", photoUri.getScheme());
        // The tile creates the empty photo before the camera app runs.
        assertTrue(photo.isFile());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photo.getParentFile());
        // Matches, for example, JPEG_12345678_123456_42.jpg; the trailing digits may be absent.
        assertTrue(photo.getName(), photo.getName().matches("JPEG_\\d{8}_\\d{6}_\\d*\\.jpg"));
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app gets a content: URI under the provider's pictures path, while the
        // activity keeps the file: URI.
        assertEquals("content://" + PKG + ".provider/pictures/" + photo.getName(), output.toString());
    }

    @Test
    public void photoResultIsSavedHalvedAndOpensEditor() throws Exception {
        // A 40 x 30 photo is saved at half size, 20 x 15.
        pick(40, 30);
        assertSaved(20, 15);

        // The camera app wrote its photo where cameraImageUri points and answers request 1.
        File shot = new File(main.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(photo(12, 8, Bitmap.CompressFormat.JPEG));
        }
        // Set before recreate, so the result on the new instance can find the shot only if the
        // value survives.
        main.cameraImageUri = "file:" + shot.getAbsolutePath();
        // Android recreates the main screen while the camera app is in front.
        main = controller.recreate().get();
        // The data is null: the camera answer carries no URI, so the photo is read from
        // cameraImageUri.
        main.onActivityResult(1, Activity.RESULT_OK, null);
        assertSaved(6, 4);

        main.onActivityResult(2, Activity.RESULT_CANCELED, null);
        main.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // Cancelled results for either request start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void photoTallerThan1500AfterHalvingIsJpegElsePng() throws Exception {
        // 3000 halves to 1500, which is not taller than 1500, so the saved photo starts with the
        // PNG signature byte 0x89 and then 'P'.
        pick(2, 3000);
        byte[] png = assertSaved(1, 1500);
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        // 3002 halves to 1501, above 1500, so the saved photo starts with the JPEG marker bytes FF
        // D8.
        pick(2, 3002);
        byte[] jpeg = assertSaved(1, 1501);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void rateUsAndShareStartTheirIntents() throws Exception {
        main.findViewById(R.id.rateus_layout).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PKG, rate.getDataString());

        main.findViewById(R.id.share_layout).performClick();
        assertShare(shadowOf(main).getNextStartedActivity());

        // The editor, opened on a saved photo.
        pick(8, 8);
        Activity editor = Robolectric.buildActivity(stickerTestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.share_icon).performClick();
        assertShare(shadowOf(editor).getNextStartedActivity());
    }

    /** Builds the DexterActivity the tile started and answers its request as Android would. */
    private void answerDexter(boolean askAgain) {
        Activity dexter = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Popped, so the system's permission screen is not left for a later check of started
        // intents.
        shadowOf(dexter).getNextStartedActivity(); // the system's permission dialog
        int[] results = new int[request.requestedPermissions.length];
        // -1 is PackageManager.PERMISSION_DENIED, so every requested permission is refused.
        Arrays.fill(results, -1);
        for (String permission : request.requestedPermissions) {
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, askAgain);
        }
        // The user refuses; Android would show a rationale next time only if askAgain.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The gallery hands back a content: URI of a w x h photo for request 2. */
    private void pick(int width, int height) {
        // The URI names the size, so each pick registers its stream under its own key.
        Uri uri = Uri.parse("content://media/external/images/media/" + width + "x" + height);
        shadowOf(main.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(photo(width, height, Bitmap.CompressFormat.PNG)));
        main.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private byte[] assertSaved(int width, int height) throws Exception {
        byte[] saved;
        // The activity saves the processed photo under the private name photoBitmap.
        try (InputStream in = main.openFileInput("photoBitmap")) {
            saved = in.readAllBytes();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // Compares both sides as "WxH", so a failure shows both sizes at once.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
        // Pops the editor intent, keeping the queue in step for the next pick.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(stickerTestActivity.class.getName(), next.getComponent().getClassName());
        // Returns the raw bytes, so callers can check the encoding.
        return saved;
    }

    private static byte[] photo(int width, int height, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap is enough, since only its size and format are checked; quality 90 matters
        // only for JPEG.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        return out.toByteArray();
    }

    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
