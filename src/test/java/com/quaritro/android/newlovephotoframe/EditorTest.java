/*
 * Drives the photo editor activity under Robolectric, with native graphics on a 360 x 640 mdpi
 * screen, after writing a solid-colour 240 x 120 PNG to the photoBitmap file. Each test acts only
 * through views, touch events and popups. It then checks rendered pixels, image matrices, toasts,
 * the saved file and the stored ad time. Helpers build multi-pointer MotionEvents, render views
 * into bitmaps, drain the main looper and compare colours channel by channel within a tolerance. A
 * shadow replaces media scanning and records the request, so a test can complete it by hand.
 */
package com.quaritro.android.newlovephotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fonts.typeface.Typefaces;
import com.google.android.gms.ads.AdListener;
import com.quaritro.android.newlovephotoframe.util.AdTimeStore;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * The editor (stickerTestActivity) started from a photoBitmap file written as MainActivity writes
 * it, on a 360 px wide screen: frames, stickers, text, effects, touch, save, back and ads, each
 * through the editor's own views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class EditorTest {
    /** The photo's colour; it is 240 x 120 px, wider and lower than the 200 px wall textures. */
    private static final int PHOTO = Color.rgb(20, 200, 90);

    /**
     * A fresh activity for every test, created only after the photo file exists.
     */
    private stickerTestActivity editor;

    /**
     * setup() takes the activity through create, start and resume, so the photo file has to be
     * written before buildActivity.
     */
    @Before
    public void startEditor() throws Exception {
        Bitmap photo = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput("photoBitmap", Context.MODE_PRIVATE)) {
            // PNG at quality 100 is lossless, so the photo reads back as exactly PHOTO. That is
            // why the centre check in the first test uses tolerance 0.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor = Robolectric.buildActivity(stickerTestActivity.class).setup().get();
    }

    @Test
    public void startShowsPhotoUnderFrame11InScreenWideSquare() {
        View square = editor.findViewById(R.id.relative_image);
        int screenWidth = editor.getResources().getDisplayMetrics().widthPixels;
        assertEquals(360, screenWidth);
        // The square matches the screen width on both sides: 360 x 360.
        assertEquals(screenWidth, square.getWidth());
        assertEquals(screenWidth, square.getHeight());
        Bitmap shot = render(square);
        // With the image matrix untouched, the photo sits at the square's top left, so (120, 60)
        // is its centre (240 / 2, 120 / 2).
        assertColor(PHOTO, shot.getPixel(120, 60), 0);
        // Frame 11's border, 29 px wide at this size, lies over the photo.
        assertColor(Color.rgb(34, 126, 230), shot.getPixel(10, 60), 2);
        // The effect strip offers 12 thumbnails.
        assertEquals(12, list(editor.findViewById(R.id.effectrecycler)).getAdapter().getItemCount());
    }

    @Test
    public void frameButtonSetsFramePickedFromGridOf17() {
        View popup = open(R.id.frame_layout);
        assertTrue(latestPopup().isShowing());
        assertEquals(17, list(popup.findViewById(R.id.frameRv)).getAdapter().getItemCount());
        // Picking position 3 closes the popup and puts that frame into frameImage. Its border
        // colour shows at (8, 100).
        tapItem(popup, R.id.frameRv, 3);
        assertFalse(latestPopup().isShowing());
        assertColor(Color.rgb(218, 230, 34), bitmapOf(editor.frameImage).getPixel(8, 100), 0);

        // Done closes the frame popup without changing the frame.
        open(R.id.frame_layout).findViewById(R.id.add_text_done_tv).performClick();
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void stickerButtonAddsStickerPickedFromGridOf31() {
        View popup = open(R.id.sticker_layout);
        assertEquals(31, list(popup.findViewById(R.id.frameRv)).getAdapter().getItemCount());
        // Before any sticker is added, the centre of the sticker layer is fully transparent.
        assertEquals(0, Color.alpha(render(editor.stickerView).getPixel(180, 180)));
        tapItem(popup, R.id.frameRv, 4);
        assertFalse(latestPopup().isShowing());
        // A picked sticker is placed in the middle, so its colour now covers (180, 180).
        assertColor(Color.rgb(242, 199, 24), render(editor.stickerView).getPixel(180, 180), 0);
    }

    @Test
    public void textButtonAddsTextStickerInPickedColourAndFont() {
        // The effect panel is opened first so the test can check that the text button hides it.
        editor.findViewById(R.id.effect_relative).performClick();
        View popup = open(R.id.text_layout);
        assertEquals(View.GONE, editor.effectView.getVisibility());
        EditText field = (EditText) popup.findViewById(R.id.add_text_edit_text);
        String name = editor.getString(R.string.app_name);
        // The text field starts out holding the app's name.
        assertEquals(name, field.getText().toString());

        // Colour position 1 gives blue and font position 3 gives the echo typeface. assertSame
        // holds because Typefaces hands out its stored instance.
        tapItem(popup, R.id.add_text_color_picker_recycler_view, 1);
        tapItem(popup, R.id.add_text_font_picker_recycler_view, 3);
        Typeface mono = Typefaces.echo(editor);
        assertEquals(Color.BLUE, field.getCurrentTextColor());
        assertSame(mono, field.getTypeface());

        popup.findViewById(R.id.add_text_done_tv).performClick();
        assertFalse(latestPopup().isShowing());
        // The sticker is centred, so its blue ink starts half the name's width in that font
        // left of the middle.
        TextPaint paint = new TextPaint();
        // The paint copies the text sticker's font and 24 sp size. At mdpi that is 24 px.
        paint.setTypeface(mono);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                editor.getResources().getDisplayMetrics()));
        Bitmap shot = render(editor.stickerView);
        // left starts at the bitmap width and shrinks to the leftmost opaque, strongly blue pixel.
        // The inner loop stops at left, so each row only scans left of the best x found so far.
        int left = shot.getWidth();
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < left; x++) {
                int c = shot.getPixel(x, y);
                if (Color.alpha(c) > 128 && Color.red(c) < 40 && Color.green(c) < 40 && Color.blue(c) > 215) {
                    left = x;
                }
            }
        }
        // Example: if the name measures 200 px, the ink should start at (360 − 200) / 2 = 80,
        // within 4 px.
        assertEquals((shot.getWidth() - paint.measureText(name)) / 2, left, 4);
    }

    @Test
    public void effectLaysPickedWallOverPhotoAtAlpha70InLargerSize() {
        editor.findViewById(R.id.effect_relative).performClick();
        // Idling lets the strip lay out its thumbnails, so the view holder lookup below finds one.
        idle();
        assertEquals(View.VISIBLE, editor.effectView.getVisibility());
        RecyclerView thumbs = list(editor.findViewById(R.id.effectrecycler));
        View third = thumbs.findViewHolderForAdapterPosition(2).itemView;
        // getX and getY are relative to the RecyclerView, so the centre is in the coordinates that
        // the RecyclerView's touch dispatch expects.
        float x = third.getX() + third.getWidth() / 2f;
        float y = third.getY() + third.getHeight() / 2f;
        // The finger taps the third thumbnail.
        thumbs.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        // The tap is sent as a real down and up on the list rather than performClick on the item.
        thumbs.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));

        Bitmap shown = bitmapOf(editor.stickerImageView);
        // The photo's width and the texture's height, the larger of each.
        assertEquals(240, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // The third thumbnail's wall colour.
        int wall = Color.rgb(230, 230, 46);
        // Worked example: red (230·70 + 20·185) / 255 ≈ 78, green (230·70 + 200·185) / 255 ≈ 208,
        // blue (46·70 + 90·185) / 255 ≈ 78, so the blend is about rgb(78, 208, 78).
        int blend = Color.rgb(mix(Color.red(wall), Color.red(PHOTO)),
                mix(Color.green(wall), Color.green(PHOTO)), mix(Color.blue(wall), Color.blue(PHOTO)));
        // (120, 100) is the centre of the 240 x 200 result.
        assertColor(blend, shown.getPixel(120, 100), 3);

        // The close button hides the effect panel again.
        editor.findViewById(R.id.effect_btn_close).performClick();
        assertEquals(View.GONE, editor.effectView.getVisibility());
    }

    @Test
    public void dragMovesAndSpreadScalesPhoto() {
        ImageView photo = editor.stickerImageView;
        // A finger drags the photo by (30, 60).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 40));
        // The move from (50, 40) to (80, 100) gives the (30, 60) offset.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 80, 100));
        Matrix expected = new Matrix();
        expected.setTranslate(30, 60);
        assertMatrix(expected, photo);

        // Fingers 40 px apart spread to 80 px: twice the size about their midpoint (120, 100).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The 1 << 8 puts pointer index 1 into the action's index bits, marking the second finger
        // as the one going down.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 140, 100));
        // The fingers move from 40 px apart (100 and 140) to 80 px apart (80 and 160), both
        // centred on x = 120, which gives scale 2.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 100, 160, 100));
        // postScale is applied after the earlier translation, because the matrix carries over into
        // the new gesture.
        expected.postScale(2, 2, 120, 100);
        assertMatrix(expected, photo);
    }

    @Test
    public void twistTurnsPhotoWithFingers() {
        // Two fingers 100 px apart about (180, 180) turn by 30 degrees twice; the square hands the
        // photo its events in the photo's own, turned coordinates.
        View square = editor.findViewById(R.id.relative_image);
        // The fingers start at (230, 180) and (130, 180), 50 px either side of the centre on a
        // horizontal line.
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 230, 180));
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 230, 180, 130, 180));
        // At 30 degrees, dx ≈ 43.3 and dy = 25, so the fingers sit at about (223.3, 205) and
        // (136.7, 155). The 60-degree step turns the line another 30 degrees.
        for (int degrees = 30; degrees <= 60; degrees += 30) {
            float dx = (float) (50 * Math.cos(Math.toRadians(degrees)));
            float dy = (float) (50 * Math.sin(Math.toRadians(degrees)));
            square.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 180 + dx, 180 + dy, 180 - dx, 180 - dy));
        }
        // The rotation is the sum of both 30-degree turns.
        assertEquals(60, editor.stickerImageView.getRotation(), 0.01);
    }

    @Test
    public void fingersFivePxApartDoNotZoomAndLiftingOneEndsGesture() {
        ImageView photo = editor.stickerImageView;
        // A second finger lands 5 px from the first, then the two spread to 100 px.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // (103, 104) is sqrt(3² + 4²) = 5 px from the first finger.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 103, 104));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
        // Even after spreading to 100 px, the matrix stays identity, so a pinch that starts 5 px
        // apart does not zoom.
        assertMatrix(new Matrix(), photo);

        // The second finger lifts and the first moves on.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, 100, 100, 200, 100));
        // The matrix stays identity, so after one finger lifts, the remaining finger's move does
        // not drag the photo.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 150));
        assertMatrix(new Matrix(), photo);
    }

    @Test
    public void stickerMovesByDragGoesByDeleteIconAndTappedTextGoesBack() {
        // Sticker position 0 is the red one, placed at the centre.
        tapItem(open(R.id.sticker_layout), R.id.frameRv, 0);
        StickerView stickers = editor.stickerView;
        int red = Color.rgb(242, 24, 24);
        // The finger drags the 96 px sticker from the middle by (60, 40).
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 180, 180));
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 240, 220));
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 240, 220));
        Bitmap shot = render(stickers);
        assertColor(red, shot.getPixel(240, 220), 0);
        // The sticker spanned 132 to 228 on both axes and now spans 192 to 288 across and 172 to
        // 268 down. (150, 150) lies in the old square only.
        assertEquals(0, Color.alpha(shot.getPixel(150, 150)));

        // The finger taps the delete icon on the sticker's top left corner.
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 192, 172));
        // (192, 172) is the moved sticker's top left corner: (240 − 48, 220 − 48).
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 192, 172));
        // The sticker is gone, so its former centre is transparent.
        assertEquals(0, Color.alpha(render(stickers).getPixel(240, 220)));

        // Done adds a text sticker holding the default text at the centre.
        open(R.id.text_layout).findViewById(R.id.add_text_done_tv).performClick();
        // The finger taps the text sticker; handing it back redraws the view.
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 180, 180));
        // The flag is cleared after the down event, so only the up event's redraw counts.
        shadowOf(stickers).clearWasInvalidated();
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 180, 180));
        assertTrue(shadowOf(stickers).wasInvalidated());
    }

    @Test
    @Config(shadows = MediaScanner.class)
    public void saveWritesJpegThenToastsAndShowsAdWhenScanned() throws Exception {
        // The paused executor holds the save's background work until runAll. idle then runs the
        // results posted to the main looper.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        ShownCounter ads = new ShownCounter();
        // The interstitial is a static field, so the test attaches its counter to the same object
        // the editor shows.
        stickerTestActivity.adInterstitial.setAdListener(ads);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name));
        // A file stands where the album folder goes, so the first save can't be written.
        album.getParentFile().mkdirs();
        // createNewFile returns true only because no such file existed. A plain file in the album
        // folder's place makes the first save fail.
        assertTrue(album.createNewFile());
        editor.findViewById(R.id.txt_save).performClick();
        background.runAll();
        idle();
        assertEquals("Image could not be saved!", ShadowToast.getTextOfLatestToast());

        // Removing the blocking file lets the second save create the folder.
        assertTrue(album.delete());
        editor.findViewById(R.id.txt_save).performClick();
        background.runAll();
        idle();
        File[] files = album.listFiles();
        // Exactly one file: the failed attempt left nothing behind.
        assertEquals(1, files.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(files[0])) {
            saved = BitmapFactory.decodeStream(in, null, options);
        }
        // outMimeType reports the format read from the file's own bytes.
        assertEquals("image/jpeg", options.outMimeType);
        // The saved image is the 360 x 360 square, photo and frame together.
        assertEquals(360, saved.getWidth());
        assertEquals(360, saved.getHeight());
        // Tolerance 4 allows for JPEG loss.
        assertColor(PHOTO, saved.getPixel(120, 60), 4);
        assertColor(Color.rgb(34, 126, 230), saved.getPixel(10, 60), 4);
        // The save asked the scanner to scan exactly the written file.
        assertEquals(files[0].getPath(), MediaScanner.path);
        // No ad opens before the scan reports back.
        assertEquals(0, ads.shown);

        // The media scanner reports the file scanned.
        MediaScanner.callback.onScanCompleted(MediaScanner.path, Uri.fromFile(files[0]));
        // The callback's work runs on the main looper, so idling is needed before the toast and
        // the ad appear.
        idle();
        assertEquals("Image saved successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ads.shown);
    }

    @Test
    public void backFinishesWithSlide() {
        editor.findViewById(R.id.back_txt).performClick();
        // The back control finishes the editor.
        assertTrue(editor.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(editor).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadowOf(editor).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void pickShowsAdOnlyAfterIntervalAndCallbackKeepsTimeAndReloads() {
        // The three ways of picking something, each run through the same two ad-time cases.
        Runnable[] picks = {
            () -> tapItem(open(R.id.frame_layout), R.id.frameRv, 0),
            () -> tapItem(open(R.id.sticker_layout), R.id.frameRv, 0),
            () -> open(R.id.text_layout).findViewById(R.id.add_text_done_tv).performClick()
        };
        for (Runnable pick : picks) {
            // The last ad was 20 s ago: no ad, so adtime stays.
            long last = System.currentTimeMillis() - AdTimeStore.adInterval + 10000;
            AdTimeStore.save("adtime", last, editor);
            pick.run();
            // The stored time is unchanged, so no ad was shown.
            assertEquals(last, AdTimeStore.load("adtime", editor));

            // 30 s ago: the ad loaded when the last one closed shows, and adtime becomes now.
            long now = System.currentTimeMillis();
            // Exactly adInterval ago counts as due.
            AdTimeStore.save("adtime", now - AdTimeStore.adInterval, editor);
            pick.run();
            long shown = AdTimeStore.load("adtime", editor);
            // The new time must fall between the moment before the pick and now.
            assertTrue(shown >= now && shown <= System.currentTimeMillis());
        }
    }

    /** Keeps the scan request so that the test can answer it as the media scanner. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        static String path;
        /**
         * Static, so the test reads what the shadow saw after the editor called scanFile.
         */
        static MediaScannerConnection.OnScanCompletedListener callback;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener listener) {
            // Only the first path is kept; the save passes one file.
            path = paths[0];
            callback = listener;
        }
    }

    /**
     * Counts onAdOpened calls, one for each interstitial shown.
     */
    private static final class ShownCounter extends AdListener {
        int shown;

        @Override
        public void onAdOpened() {
            shown++;
        }
    }

    /** Clicks an editor button and returns the content of the popup it opened, laid out. */
    private View open(int buttonId) {
        editor.findViewById(buttonId).performClick();
        // Without idling, the popup's RecyclerView is not laid out,
        // findViewHolderForAdapterPosition returns null and tapItem fails.
        idle();
        return latestPopup().getContentView();
    }

    private static PopupWindow latestPopup() {
        // The application shadow tracks the last PopupWindow shown, which is the one the latest
        // click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tapItem(View popup, int listId, int position) {
        // performClick on the item view fires its click listener without any touch events.
        list(popup.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView list(View view) {
        return (RecyclerView) view;
    }

    private static void idle() {
        // Runs every task currently queued on the paused main looper, including posted UI work and
        // popup layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap render(View view) {
        // Pixels that nothing draws stay transparent, which the alpha-0 checks rely on.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A touch event with one pointer per x, y pair. */
    private static MotionEvent touch(int action, float... xy) {
        // Pointer ids follow the pair order, and an odd trailing value is ignored by the integer
        // division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime. The remaining arguments set zero
        // meta and button state, unit precision, and device, edge flags, source and flags of 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A channel of the wall at alpha 70 over the photo. */
    private static int mix(int wall, int photo) {
        // Weights the wall by 70/255: red 230 over 20 gives (16100 + 3700) / 255 ≈ 77.6, rounded
        // to 78.
        return Math.round((wall * 70 + photo * (255 - 70)) / 255f);
    }

    private static void assertColor(int expected, int actual, int tolerance) {
        String message = Integer.toHexString(expected) + " != " + Integer.toHexString(actual);
        // A pixel must be fully opaque; a transparent one fails even if its colour channels match.
        assertEquals(message, 255, Color.alpha(actual));
        // Each channel may differ from the expected value by at most the tolerance.
        assertEquals(message, Color.red(expected), Color.red(actual), tolerance);
        assertEquals(message, Color.green(expected), Color.green(actual), tolerance);
        assertEquals(message, Color.blue(expected), Color.blue(actual), tolerance);
    }

    private static void assertMatrix(Matrix expected, ImageView view) {
        float[] want = new float[9];
        float[] got = new float[9];
        expected.getValues(want);
        // The view's current image matrix is compared element by element within 0.001.
        view.getImageMatrix().getValues(got);
        assertArrayEquals(want, got, 0.001f);
    }
}
