/*
 * Checks the splash screen's timed start of the main screen and its answers to permission request
 * 100. Each test builds a fresh splash screen and moves the main looper's clock by hand, so the
 * delayed start fires only when idle passes its time. Permission results are fed straight to
 * onRequestPermissionsResult, and the rationale flag on the package manager chooses between the
 * toast and the dialog paths.
 */
package com.quaritro.android.newlovephotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Splash screen: the delayed start of the main screen and the answers to its permission request 100.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The order matters: the re-request after the dialog is compared to this array element by
     * element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SplashActivity splash;

    @Before
    public void setUp() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void opensMainAfterThreeSecondsAndFinishes() {
        // At 2900 ms the start is not yet due; the next 100 ms reach the 3000 ms delay.
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertOpensMain();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionResults() {
        idle(3000);
        // Drains the first start, so the checks below see only starts caused by the results.
        shadowOf(splash).getNextStartedActivity(); // the start posted by onCreate

        // The system answers request 100: all granted.
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[]{0, 0, 0});
        idle(3000);
        assertOpensMain();

        // Refused, and Android would not show a rationale.
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[]{-1, 0, 0});
        assertEquals("Unable to get Permission", ShadowToast.getTextOfLatestToast());

        // Refused, and Android would show a rationale.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[]{-1, 0, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Need Multiple Permissions",
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the re-request posted by the button click.
        idle(0);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Popped so it does not take the place of the main screen's intent below.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog

        // Back from the settings page (101) with CAMERA granted.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result code is RESULT_CANCELED, so the test grants CAMERA before the result rather
        // than through it.
        splash.onActivityResult(101, Activity.RESULT_CANCELED, null);
        idle(3000);
        assertOpensMain();
    }

    private void assertOpensMain() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void idle(long millis) {
        // The main looper runs every task due within the given span; a span of 0 runs those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
