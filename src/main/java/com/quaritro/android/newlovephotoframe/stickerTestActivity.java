/*
 * Hosts a photo editor that reads the saved photo from the app's private file photoBitmap and
 * shows it inside a square container, under a frame image and a StickerView. The user pans,
 * pinch-scales and rotates the photo through onTouch, whose state lives in matrix, savedMatrix,
 * mode and the point fields and carries from one event to the next. Full-screen popups pick
 * frames, stickers and styled text. captureImage flattens the container so SaveImageTask can write
 * it as a JPEG under Pictures. onCreate must run first, since it fills the font and color lists,
 * the views and the static interstitial ads that the popups and listeners use.
 */
package com.quaritro.android.newlovephotoframe;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fonts.typeface.Typefaces;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quaritro.android.newlovephotoframe.adapter.ColorPickerAdapter;
import com.quaritro.android.newlovephotoframe.adapter.FilterAdapter;
import com.quaritro.android.newlovephotoframe.adapter.FontAdapter;
import com.quaritro.android.newlovephotoframe.adapter.FrameAdapter;
import com.quaritro.android.newlovephotoframe.adapter.GalleryAdapter;
import com.quaritro.android.newlovephotoframe.adapter.StickerTouchListener;
import com.quaritro.android.newlovephotoframe.adapter.StickerAdapter;
import com.quaritro.android.newlovephotoframe.util.AppUtils;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class stickerTestActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Transform currently applied to the photo; onTouch rebuilds it on each move and pushes it to
     * the view with setImageMatrix.
     */
    private Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken when a drag or pinch starts, so each move is computed from the
     * gesture's start rather than added to the previous move.
     */
    private Matrix savedMatrix = new Matrix();
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Gesture state: DRAG from the first finger down, ZOOM once a second finger lands more than 5
     * px away, NONE after any finger lifts.
     */
    private int mode = NONE;
    /**
     * Screen position of the first finger at ACTION_DOWN; drag offsets are measured from it.
     */
    private PointF startPoint = new PointF();
    /**
     * Midpoint between the two fingers at ACTION_POINTER_DOWN, used as the fixed pivot of the
     * scale.
     */
    private PointF midPoint = new PointF();
    /**
     * Finger spacing at the start of a pinch and the divisor of the scale factor; ZOOM is only
     * entered when it exceeds 5, so it is never zero there.
     */
    private float oldDist = 1f;
    private float newRot = 0f;
    /**
     * Finger angle in degrees when the second finger lands; rotation during a pinch is measured
     * relative to it.
     */
    private float oldAngle = 0f;
    /**
     * Pixel size of the decoded photo, recorded in onCreate.
     */
    private float photoWidth;
    private float photoHeight;

    /**
     * Seventeen frame drawables; FrameSelectListener uses the tapped position as the index, and
     * onCreate shows index 10 (frame11) first.
     */
    int[] frameResIds = {
        R.drawable.frame1,
        R.drawable.frame2,
        R.drawable.frame3,
        R.drawable.frame4,
        R.drawable.frame5,
        R.drawable.frame6,
        R.drawable.frame7,
        R.drawable.frame8,
        R.drawable.frame9,
        R.drawable.frame10,
        R.drawable.frame11,
        R.drawable.frame12,
        R.drawable.frame13,
        R.drawable.frame14,
        R.drawable.frame15,
        R.drawable.frame16,
        R.drawable.frame17
    };


    /**
     * Sticker drawables handed to StickerAdapter as the contents of the sticker picker.
     */
    int[] stickerResIds = {
        R.drawable.sticker1,
        R.drawable.sticker2,
        R.drawable.sticker3,
        R.drawable.sticker4,
        R.drawable.sticker5,
        R.drawable.sticker6,
        R.drawable.sticker7,
        R.drawable.sticker8,
        R.drawable.sticker9,
        R.drawable.sticker10,
        R.drawable.sticker11,
        R.drawable.sticker12,
        R.drawable.sticker13,
        R.drawable.sticker14,
        R.drawable.sticker15,
        R.drawable.sticker16,
        R.drawable.sticker17,
        R.drawable.sticker18,
        R.drawable.sticker19,
        R.drawable.sticker20,
        R.drawable.sticker21,
        R.drawable.sticker22,
        R.drawable.sticker23,
        R.drawable.sticker24,
        R.drawable.sticker25,
        R.drawable.sticker26,
        R.drawable.sticker27,
        R.drawable.sticker24,
        R.drawable.sticker28,
        R.drawable.sticker29,
        R.drawable.sticker30


    };
    /**
     * Twelve previews for the effect strip, as many as the cases in applyWallBackground.
     */
    private int[] layerResIds = {
        R.drawable.layer1,
        R.drawable.layer2,
        R.drawable.layer3,
        R.drawable.layer4,
        R.drawable.layer5,
        R.drawable.layer6,
        R.drawable.layer7,
        R.drawable.layer8,
        R.drawable.layer9,
        R.drawable.layer10,
        R.drawable.layer11,
        R.drawable.layer12,
    };

    ImageView stickerImageView;
    ImageView frameImage;
    RelativeLayout imageContainer;
    RelativeLayout effectView;
    StickerView stickerView;
    private RecyclerView effectRecycler;
    /**
     * Base image that applyWallBackground draws its texture over; it must be set before that
     * method runs.
     */
    Bitmap backgroundBitmap;
    private Bitmap photoBitmap;
    /**
     * Twelve text colors filled in onCreate and offered by the color picker in showAddTextPopup.
     */
    ArrayList<Integer> colors;
    Typeface typeface;
    /**
     * Color of the text being edited; showAddTextPopup overwrites it with its color argument.
     */
    int textColor = Color.WHITE;
    /**
     * Typefaces filled in onCreate; their order is the order the font picker receives them.
     */
    ArrayList<Typeface> fonts = new ArrayList<>();

    /**
     * Straight-line distance between pointers 0 and 1, e.g. fingers at (0,0) and (30,40) give 50;
     * the event must carry two pointers, which holds in ACTION_POINTER_DOWN and in ZOOM mode
     * because any finger lifting ends ZOOM.
     */
    private static float getFingerSpacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Angle of the line from pointer 1 to pointer 0 in degrees, from atan2 in the range -180 to
     * 180; e.g. dx = 10 and dy = 10 give 45.
     */
    private static float getFingerRotation(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        final double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }

    // Renders the photo container with its frame and stickers into a new bitmap.
    Bitmap captureImage() {
        // The drawing cache is built, read through createBitmap and then destroyed, so the next
        // capture renders the container afresh instead of reusing an old cache.
        imageContainer.setDrawingCacheEnabled(true);
        imageContainer.buildDrawingCache();
        final Bitmap bmp = imageContainer.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
        imageContainer.destroyDrawingCache();

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save(Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.restore();
        return bitmap;
    }

    /**
     * Works only while the view holds a BitmapDrawable, as setImageBitmap installs; any other
     * drawable makes the cast fail.
     */
    Bitmap getImageBitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * text must be non-null; an empty string opens a blank editor, and any other text is prefilled
     * in the given color.
     */
    void showAddTextPopup(String text, int color) {
        textColor = color;
        View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.add_text_popup_window, null);
        EditText editText = (EditText) popupView.findViewById(R.id.add_text_edit_text);
        TextView doneText = (TextView) popupView.findViewById(R.id.add_text_done_tv);
        RecyclerView colorRecycler = (RecyclerView) popupView.findViewById(R.id.add_text_color_picker_recycler_view);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.setHasFixedSize(true);
        // The color and font pickers both receive the same EditText, so their listeners act on the
        // text being edited.
        ColorPickerAdapter colorAdapter = new ColorPickerAdapter(this, colors);
        colorAdapter.setOnColorPickListener(new TextColorListener(this, editText));
        colorRecycler.setAdapter(colorAdapter);
        RecyclerView fontRecycler = (RecyclerView) popupView.findViewById(R.id.add_text_font_picker_recycler_view);
        FontAdapter fontAdapter = new FontAdapter(this, fonts, new FontSelectionListener(this, editText));
        fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontRecycler.setHasFixedSize(true);
        fontRecycler.setAdapter(fontAdapter);
        if (!text.isEmpty()) {
            editText.setText(text);
            // Plain white is swapped for the app's white color resource; every other color is used
            // as given.
            editText.setTextColor(color == Color.WHITE ? getResources().getColor(R.color.white) : color);
        }
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup's EditText receive keystrokes, and with both sizes at
        // MATCH_PARENT the popup covers the screen.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(popupView, Gravity.TOP, 0, 0);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // The done handler is attached last and gets both the EditText and the popup, the only
        // references to them once this method returns.
        doneText.setOnClickListener(new ApplyTextClickListener(this, editText, popupWindow));
    }

    /**
     * resizeText runs after the text, color, typeface and alignment are set, so the sticker is
     * measured with its final content before StickerView places it.
     */
    void addTextSticker(String text, int color, Typeface typeface) {
        TextSticker textSticker = new TextSticker(this);
        textSticker.setText(text);
        textSticker.setTextColor(color);
        textSticker.setTypeface(typeface);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.resizeText();
        stickerView.addSticker(textSticker);
    }


    /**
     * Static so listeners outside this class, such as FrameSelectListener, can reach the ads; each
     * onCreate replaces both instances.
     */
    public static InterstitialAd adInterstitial;
    public static InterstitialAd adInterstitialRetry;



    /**
     * Requests a new ad for adInterstitialRetry, so it may only be called after onCreate has
     * created that instance.
     */
    static void loadInterstitialAd() {

        adInterstitialRetry.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens a full-screen grid of frames; a pick goes to FrameSelectListener, which gets the popup
     * so it can close it, and the done text closes it through DismissOnClickListener.
     */
    void showFramePopup() {
        View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.add_framelayout, null);
        TextView doneText = (TextView) popupView.findViewById(R.id.add_text_done_tv);
        RecyclerView frameRecycler = (RecyclerView) popupView.findViewById(R.id.frameRv);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameRecycler.setHasFixedSize(true);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(popupView, Gravity.TOP, 0, 0);
        // The adapter is attached after the popup is shown, and the grid manager set next replaces
        // the horizontal one set above, giving two columns.
        FrameAdapter framesAdapter = new FrameAdapter(frameResIds, this);
        framesAdapter.setOnItemClickListener(new FrameSelectListener(this, popupWindow));
        frameRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        frameRecycler.setHasFixedSize(true);
        frameRecycler.setAdapter(framesAdapter);
        doneText.setOnClickListener(new DismissOnClickListener(this, popupWindow));
    }

    /**
     * Same popup layout and flow as showFramePopup, but lists stickerResIds in a three-column grid
     * and passes picks to StickerSelectListener.
     */
    void showStickerPopup() {
        View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.add_framelayout, null);
        TextView doneText = (TextView) popupView.findViewById(R.id.add_text_done_tv);
        RecyclerView stickerRecycler = (RecyclerView) popupView.findViewById(R.id.frameRv);
        stickerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerRecycler.setHasFixedSize(true);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(popupView, Gravity.TOP, 0, 0);
        StickerAdapter stickersAdapter = new StickerAdapter(stickerResIds, this);
        stickersAdapter.setOnItemClickListener(new StickerSelectListener(this, popupWindow));
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        stickerRecycler.setHasFixedSize(true);
        stickerRecycler.setAdapter(stickersAdapter);
        doneText.setOnClickListener(new PopupDismissListener(this, popupWindow));
    }


    // Overlays the selected wall texture on the background bitmap and shows the result.
    public final void applyWallBackground(int n) {
        final Resources resources = this.getResources();

        // Layer 0 is the background bitmap and layer 1 the texture, so LayerDrawable draws the
        // texture on top.
        final Drawable[] array = new Drawable[2];
        array[0] = new BitmapDrawable(resources, this.backgroundBitmap);
        // n picks the texture, 0 giving wall1box through 11 giving wall12box, each at alpha 70 of
        // 255, about 27% opaque, so the background shows through.
        switch (n) {
            default: {
                break;
            }
            case 0: {
                array[1] = resources.getDrawable(R.drawable.wall1box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 1: {
                array[1] = resources.getDrawable(R.drawable.wall2box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 2: {
                array[1] = resources.getDrawable(R.drawable.wall3box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 3: {
                array[1] = resources.getDrawable(R.drawable.wall4box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 4: {
                array[1] = resources.getDrawable(R.drawable.wall5box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 5: {
                array[1] = resources.getDrawable(R.drawable.wall6box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 6: {
                array[1] = resources.getDrawable(R.drawable.wall7box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 7: {
                array[1] = resources.getDrawable(R.drawable.wall8box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 8: {
                array[1] = resources.getDrawable(R.drawable.wall9box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 9: {
                array[1] = resources.getDrawable(R.drawable.wall10box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 10: {
                array[1] = resources.getDrawable(R.drawable.wall11box);
                array[1].setAlpha(10 + 60);
                break;
            }
            case 11: {
                array[1] = resources.getDrawable(R.drawable.wall12box);
                array[1].setAlpha(10 + 60);
                break;
            }
        }
        final LayerDrawable layerDrawable = new LayerDrawable(array);
        final ImageView imageView = this.stickerImageView;
        // LayerDrawable reports the largest intrinsic size among its layers, so the output bitmap
        // fits the bigger layer and setBounds stretches both layers to it.
        final Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        layerDrawable.draw(canvas);
        // The blended bitmap replaces the image shown in stickerImageView.
        imageView.setImageBitmap(bitmap);
        this.stickerImageView.destroyDrawingCache();
    }

    // Drag moves the photo; two fingers scale and rotate it.
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // The scale type is forced to MATRIX on every event because setImageMatrix at the end has
        // no effect under any other type.
        ImageView imageView = (ImageView) paramView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Names indexed by the masked action code, used only to build the debug log line.
        String[] arrayOfString = new String[10];
        arrayOfString[0] = "DOWN";
        arrayOfString[1] = "UP";
        arrayOfString[2] = "MOVE";
        arrayOfString[3] = "CANCEL";
        arrayOfString[4] = "OUTSIDE";
        arrayOfString[5] = "POINTER_DOWN";
        arrayOfString[6] = "POINTER_UP";
        arrayOfString[7] = "7?";
        arrayOfString[8] = "8?";
        arrayOfString[9] = "9?";
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("event ACTION_").append(arrayOfString[(paramMotionEvent.getAction() & MotionEvent.ACTION_MASK)]);
        if (((MotionEvent.ACTION_MASK & paramMotionEvent.getAction()) == MotionEvent.ACTION_POINTER_DOWN)
                || ((MotionEvent.ACTION_MASK & paramMotionEvent.getAction()) == MotionEvent.ACTION_POINTER_UP)) {
            // The bits above ACTION_POINTER_INDEX_SHIFT hold the index of the finger that went
            // down or up; e.g. action 0x0105 is POINTER_DOWN for index 1.
            localStringBuilder.append("(pid ").append(paramMotionEvent.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT).append(")");
        }
        localStringBuilder.append("[");
        int j = 0;
        // Appends each pointer as index, id and integer coordinates separated by semicolons, e.g.
        // [#0(pid 0)=120,340;#1(pid 1)=300,410].
        while (j < paramMotionEvent.getPointerCount()) {
            localStringBuilder.append("#").append(j);
            localStringBuilder.append("(pid ").append(paramMotionEvent.getPointerId(j)).append(")");
            localStringBuilder.append("=").append((int) paramMotionEvent.getX(j));
            localStringBuilder.append(",").append((int) paramMotionEvent.getY(j));
            if (j + 1 < paramMotionEvent.getPointerCount()) {
                localStringBuilder.append(";");
            }
            j++;
        }
        localStringBuilder.append("]");
        Log.d("Touch Event", localStringBuilder.toString());
        switch (MotionEvent.ACTION_MASK & paramMotionEvent.getAction()) {

            // Lifting any finger ends the gesture, so after a pinch the finger still down does not
            // drag until a new ACTION_DOWN.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.mode = NONE;
                Log.d("sticker_newactivity", "mode=NONE");
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == DRAG) {
                    this.matrix.set(this.savedMatrix);
                    // The offset from the gesture start is applied on top of savedMatrix; e.g. a
                    // start at (100,200) and a finger at (130,180) translate by (30,-20).
                    this.matrix.postTranslate(paramMotionEvent.getX() - this.startPoint.x, paramMotionEvent.getY() - this.startPoint.y);
                    break;
                } else {
                    if (this.mode == ZOOM) {
                        // Rotation goes to the ImageView itself through a zero-length animation,
                        // not to the matrix, so the whole view turns around its pivot.
                        this.newRot = getFingerRotation(paramMotionEvent) - this.oldAngle;
                        float newDist = getFingerSpacing(paramMotionEvent);
                        Log.d("sticker_newactivity", "newDist=" + newDist);
                        // Scaling only happens when the spacing exceeds 5 px; e.g. a spacing of
                        // 200 after a start of 100 scales by 2 around midPoint.
                        if (newDist > 5.0F) {
                            this.matrix.set(this.savedMatrix);
                            float scale = newDist / this.oldDist;
                            this.matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }
                        imageView.animate().rotationBy(this.newRot).setDuration(0L).setInterpolator(new LinearInterpolator()).start();
                        break;
                    }
                    break;
                }

            // A new gesture snapshots the current matrix, so its drag starts from where the
            // previous gesture left the photo.
            case MotionEvent.ACTION_DOWN:
                this.savedMatrix.set(this.matrix);
                this.startPoint.set(paramMotionEvent.getX(), paramMotionEvent.getY());
                Log.d("sticker_newactivity", "mode=DRAG");
                this.mode = DRAG;
                break;
            // A second finger starts a pinch only when the fingers are more than 5 px apart;
            // otherwise mode is left unchanged, though oldAngle is still recorded.
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = getFingerSpacing(paramMotionEvent);
                Log.d("sticker_newactivity", "oldDist=" + this.oldDist);
                if (this.oldDist > 5.0F) {
                    this.savedMatrix.set(this.matrix);
                    this.midPoint.set((paramMotionEvent.getX(0) + paramMotionEvent.getX(1)) / 2.0F, (paramMotionEvent.getY(0) + paramMotionEvent.getY(1)) / 2.0F);
                    this.mode = ZOOM;
                    Log.d("sticker_newactivity", "mode=ZOOM");
                }
                this.oldAngle = getFingerRotation(paramMotionEvent);
                break;

        }
        // The matrix is reapplied after every event, including ones that left it unchanged.
        imageView.setImageMatrix(this.matrix);
        // Returning true consumes the event, which keeps the later MOVE and UP events of the
        // gesture coming to this listener.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // finish follows super.onBackPressed, and the slide transition is set after finish so that
        // it applies to this exit.
        super.onBackPressed();
        finish();
        super.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        // AppUtils.initActivity runs before super.onCreate and setContentView.
        AppUtils.initActivity(this);
        super.onCreate(paramBundle);
        super.setContentView(R.layout.stickertestnew);

        // Twenty-five typefaces, handed to FontAdapter in this order.
        fonts.add(Typefaces.bravo(this));
        fonts.add(Typefaces.charlie(this));
        fonts.add(Typefaces.delta(this));
        fonts.add(Typefaces.echo(this));
        fonts.add(Typefaces.foxtrot(this));
        fonts.add(Typefaces.golf(this));
        fonts.add(Typefaces.hotel(this));
        fonts.add(Typefaces.india(this));
        fonts.add(Typefaces.juliett(this));
        fonts.add(Typefaces.kilo(this));
        fonts.add(Typefaces.alpha(this));
        fonts.add(Typefaces.lima(this));
        fonts.add(Typefaces.november(this));
        fonts.add(Typefaces.oscar(this));
        fonts.add(Typefaces.papa(this));
        fonts.add(Typefaces.victor(this));
        fonts.add(Typefaces.romeo(this));
        fonts.add(Typefaces.sierra(this));
        fonts.add(Typefaces.tango(this));
        fonts.add(Typefaces.quebec(this));
        fonts.add(Typefaces.uniform(this));
        fonts.add(Typefaces.xray(this));
        fonts.add(Typefaces.mike(this));
        fonts.add(Typefaces.whiskey(this));
        fonts.add(Typefaces.yankee(this));

        colors = new ArrayList<Integer>();
        // Twelve picker colors, passed to ColorPickerAdapter in showAddTextPopup.
        colors.add(getResources().getColor(R.color.black));
        colors.add(getResources().getColor(R.color.blue_color_picker));
        colors.add(getResources().getColor(R.color.brown_color_picker));
        colors.add(getResources().getColor(R.color.green_color_picker));
        colors.add(getResources().getColor(R.color.orange_color_picker));
        colors.add(getResources().getColor(R.color.red_color_picker));
        colors.add(getResources().getColor(R.color.red_orange_color_picker));
        colors.add(getResources().getColor(R.color.sky_blue_color_picker));
        colors.add(getResources().getColor(R.color.violet_color_picker));
        colors.add(getResources().getColor(R.color.white));
        colors.add(getResources().getColor(R.color.yellow_color_picker));

        colors.add(getResources().getColor(R.color.yellow_green_color_picker));

        imageContainer = (RelativeLayout) findViewById(R.id.relative_image);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        // Width and height are both set to the screen width, so the editing area is a square as
        // wide as the screen.
        imageContainer.getLayoutParams().width = AppUtils.getScreenWidth(this);
        imageContainer.getLayoutParams().height = AppUtils.getScreenWidth(this);

        effectView = (RelativeLayout) findViewById(R.id.relative_effect_view);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effectRecycler = (RecyclerView) findViewById(R.id.effectrecycler);
        effectRecycler.setHasFixedSize(true);
        effectRecycler.setLayoutManager(llm);
        // The effect strip lists layerResIds, and taps reach EffectSelectListener through
        // StickerTouchListener.
        FilterAdapter adapter = new FilterAdapter(this, layerResIds);
        effectRecycler.setAdapter(adapter);
        effectRecycler.addOnItemTouchListener(new StickerTouchListener(this, new EffectSelectListener(this)));


        // The stream is closed once read; without the file there is no photo to edit, so the
        // screen closes.
        try (FileInputStream in = this.openFileInput("photoBitmap")) {
            photoBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        frameImage = (ImageView) findViewById(R.id.frame_image);

        photoWidth = photoBitmap.getWidth();
        photoHeight = photoBitmap.getHeight();
        stickerImageView = (ImageView) findViewById(R.id.stikerImageview);
        // Index 10 is frame11, the frame shown before the user picks one.
        frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameResIds[10]));
        stickerImageView.setImageBitmap(photoBitmap);
        stickerImageView.setScaleType(ImageView.ScaleType.MATRIX);
        // This activity's onTouch handles pan, pinch and rotation of the photo.
        stickerImageView.setOnTouchListener(this);
        final LinearLayout textLayout = (LinearLayout) findViewById(R.id.text_layout);

        final LinearLayout frameLayout = (LinearLayout) findViewById(R.id.frame_layout);
        final LinearLayout effectLayout = (LinearLayout) findViewById(R.id.effect_relative);
        final LinearLayout stickerLayout = (LinearLayout) findViewById(R.id.sticker_layout);
        GalleryAdapter adapter1 = new GalleryAdapter(frameResIds, this);
        // The four tool buttons are null-checked, so a layout without one of them still loads.
        if (textLayout != null) {
            textLayout.setOnClickListener(new TextClickListener(this));
        }
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new FrameClickListener(this));
        }
        if (effectLayout != null) {
            effectLayout.setOnClickListener(new EffectClickListener(this));
        }
        if (stickerLayout != null) {
            stickerLayout.setOnClickListener(new StickerClickListener(this));
        }
        // Both ads share one unit id; the first is loaded right away, and the second is loaded
        // through loadInterstitialAd and gets InterstitialAdCallback as its listener.
        adInterstitial = new InterstitialAd(this);
        adInterstitial.setAdUnitId(this.getString(R.string.interstitial_full_screen_ad));
        adInterstitial.loadAd(new AdRequest.Builder().build());

        adInterstitialRetry = new InterstitialAd(this);
        adInterstitialRetry.setAdUnitId(this.getString(R.string.interstitial_full_screen_ad));
        loadInterstitialAd();

        InterstitialAdCallback callback = new InterstitialAdCallback(this);

        adInterstitialRetry.setAdListener(callback);


        Drawable remove = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        Drawable scale = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        Drawable flip = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        // Three sticker icons for delete, zoom and horizontal flip, each bound to its matching
        // event.
        final BitmapStickerIcon stickerRemove = new BitmapStickerIcon(remove, 0);
        stickerRemove.setIconEvent(new DeleteIconEvent());

        final BitmapStickerIcon stickerZoom = new BitmapStickerIcon(scale, 3);
        stickerZoom.setIconEvent(new ZoomIconEvent());

        final BitmapStickerIcon stickerFlipHor = new BitmapStickerIcon(flip, 1);
        stickerFlipHor.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(stickerRemove, stickerZoom, stickerFlipHor));
        // Stickers start unlocked so they can be handled, and onResume unlocks them again each
        // time the screen returns.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        stickerView.setOnStickerOperationListener(new StickerEventListener(this));

        Button effectSelButton = (Button) findViewById(R.id.effect_btn_close);
        // The effect strip's close button gets HideViewListener.
        effectSelButton.setOnClickListener(new HideViewListener(this));

        // The back, save and share icons are optional in the layout and only wired when present.
        final ImageView back_txt = (ImageView) this.findViewById(R.id.back_txt);
        if (back_txt != null) {
            back_txt.setOnClickListener(new BackClickListener(this));
        }

        final ImageView txt_save = (ImageView) this.findViewById(R.id.txt_save);
        if (txt_save != null) {
            txt_save.setOnClickListener(new SaveClickListener(this));
        }
        final ImageView share_icon = (ImageView) this.findViewById(R.id.share_icon);

        if (share_icon != null) {
            share_icon.setOnClickListener(new ShareClickListener(this));
        }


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
        // Unlocks the sticker view on every return to the screen, whatever state it was left in.
        stickerView.setLocked(false);


    }

    /**
     * Saves the composed image: the constructor captures the container on the calling thread,
     * doInBackground writes the file off the UI thread, and the pre- and post-execute hooks show
     * and dismiss a progress dialog on the UI thread.
     */
    final class SaveImageTask extends AsyncTask {
        private final Bitmap bitmap;
        private final String albumName;
        private final String fileName;
        final Handler handler;
        final stickerTestActivity activity = stickerTestActivity.this;
        private ProgressDialog progressDialog;

        private SaveImageTask(String albumName, String fileName) {
            this.progressDialog = new ProgressDialog(stickerTestActivity.this);
            this.albumName = albumName;
            this.fileName = fileName;
            // The capture happens at construction, so the saved image shows the screen as it was
            // when the task was created, not when it runs.
            this.bitmap = captureImage();
            // The Handler binds to the looper of the thread that constructs the task.
            this.handler = new Handler();


        }

        public SaveImageTask(String albumName, String fileName, Bitmap bitmap) {
            this(albumName, fileName);
        }

        private Integer saveBitmap() {
            final String albumName = this.albumName;
            final String fileName = this.fileName;
            final Bitmap bitmap = this.bitmap;
            final File publicDirectory = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The target is albumName/fileName under the shared Pictures folder, e.g.
            // Pictures/MyAlbum/photo1.jpg.
            final File file = new File(publicDirectory, albumName + "/" + fileName);
            try {
                // Creates the album folder and any missing parents before the stream is opened.
                file.getParentFile().mkdirs();

                // The stream is closed before the scan, and quality 100 gives the largest JPEG.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // compress returning false counts as a failure, the same as an IOException.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        return 1;
                    }
                }
                // After a successful write the media scanner indexes the file so gallery apps can
                // list it; MediaScanListener receives the result.
                MediaScannerConnection.scanFile(stickerTestActivity.this, new String[]{file.toString()},
                        null, new MediaScanListener(this));
            } catch (IOException e1) {
                e1.printStackTrace();
                // Failure returns 1 and success 0, so onPostExecute can tell the user.
                return 1;
            }
            return 0;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Runs saveBitmap on the background thread and hands its 0 or 1 to onPostExecute.
            return this.saveBitmap();
        }

        @Override
        protected final void onPostExecute(Object result) {
            super.onPostExecute((Integer) result);
            // The dialog is dismissed whatever the outcome, and only a non-zero result shows the
            // failure toast.
            this.progressDialog.dismiss();
            if ((Integer) result != 0) {
                Toast.makeText(this.activity, "Image could not be saved!", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected final void onPreExecute() {
            // The dialog is shown on the UI thread before the background save starts.
            this.progressDialog.setMessage("Saving...");
            this.progressDialog.show();
            super.onPreExecute();
        }
    }


}
