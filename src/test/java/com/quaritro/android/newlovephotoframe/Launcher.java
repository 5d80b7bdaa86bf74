/*
 * Drives the app's screens in Robolectric and saves a picture of each one. The splash screen is
 * built and drawn first. The main looper is then advanced so the splash screen's delayed start
 * fires, and the intent it started builds the main screen. If a photo property is given, that path
 * goes to the main screen as a gallery result, and the editor intent this produces builds the last
 * screen.
 */
package com.quaritro.android.newlovephotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android's launcher would and writes a PNG of each screen it reaches under
 * target/screens/: `mvn test -Dtest=Launcher [-Dphoto=image file]`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "splash");
        // Three seconds is when the splash screen starts the main screen; any shorter wait leaves
        // no started intent to take.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        screenshot(main, "main");
        String photo = System.getProperty("photo");
        if (photo == null || photo.isEmpty()) {
            return;
        }
        // The gallery hands its pick back for request 2.
        main.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo))));
        Intent editor = shadowOf(main).getNextStartedActivity();
        screenshot(Robolectric.buildActivity(stickerTestActivity.class, editor).setup().get(), "editor");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
