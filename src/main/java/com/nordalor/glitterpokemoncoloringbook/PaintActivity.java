/*
 * Runs a coloring screen: it loads a line-art picture from the app's assets, lets the user paint
 * under it with textured brushes, add stickers, undo and redo, and save the result as a PNG. The
 * color buttons sit in three horizontally scrolling packs and all go to onClick. onClick picks a
 * stroke width from the visible pack and hands over to selectPencil, which sets width, texture and
 * mode on the nested PaintView. PaintView keeps its own offscreen bitmap and undo and redo lists
 * of full copies. Stickers are views in stickersLayout, tracked in the static placedStickers and
 * removedStickers lists, so one undo or redo tap steps paint and stickers together. onCreate must
 * run first, because every handler reads the views and lists it sets up.
 */
package com.nordalor.glitterpokemoncoloringbook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.CancelDialogListener;
import app.ui.handlers.CancelPopupListener;
import app.ui.handlers.ClearCanvasListener;
import app.ui.handlers.MediaScanListener;
import app.ui.handlers.SetImageRunnable;
import app.ui.handlers.StickerInteractionListener;
import app.ui.handlers.util.SoundSettings;
import app.ui.handlers.util.SpacingDecoration;
import app.util.AppUtils;

import support.ads.AdsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.nordalor.glitterpokemoncoloringbook.StickersAdapter.StickerView;
import com.nordalor.glitterpokemoncoloringbook.Ui.ButtonAnim;
import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is the click listener of all 51 color buttons, 17 per pack. The toolbar buttons get
 * their own anonymous listeners in onCreate instead.
 */
public class PaintActivity extends AppCompatActivity implements View.OnClickListener {
    public LayoutTools toolsLayout;
    public RelativeLayout paintingLayout;
    public Bitmap stickerBitmap;
    public ImageView cartoonImage;
    public PaintView paintView;
    /**
     * The one sticker in edit mode, shared across instances. Placing a new sticker,
     * clearStickerEdit, or destroying the screen that owns it takes it out of edit mode or clears
     * this field.
     */
    public static StickerView activeSticker = null;
    public RelativeLayout cartoonLayout;
    /**
     * Built once in onCreate from the current time, so every save made from one screen writes the
     * same file again.
     */
    public String imageFileName = null;
    public RelativeLayout stickersLayout ;
    public ImageView stickersImage;
    public ImageView stickerApplyImage;
    public ButtonAnim saveButton,trashButton,undoButton,redoButton,closeButton,toolsButton,stickersButton;
    public Button pack1Button1,pack1Button2,pack1Button3,pack1Button4,pack1Button5,pack1Button6,pack1Button7,pack1Button8,pack1Button9,
            pack1Button10,pack1Button11,pack1Button12,pack1Button13,pack1Button14,pack1Button15,pack1Button16,pack1Button17;
    /**
     * Only the visible pack counts. It decides the stroke width of a color tap (15, 25 or 35) and
     * the eraser size.
     */
    public HorizontalScrollView pack1Scroll,pack2Scroll,pack3Scroll;
    /**
     * Static, so these stacks are shared by every instance of this activity and outlive it.
     * onCreate replaces both with empty lists, and onDestroy takes this screen's stickers out.
     */
    public static List<View> placedStickers = null;
    /**
     * Sticker views that undo took off stickersLayout, the most recently undone at the end. Redo
     * takes from the end and adds that same view back. Placing a new sticker does not empty this
     * list.
     */
    public static List<View> removedStickers = null;
    public RelativeLayout cadreLayout;
    public Button  pack2Button1,pack2Button2,pack2Button3,pack2Button4,pack2Button5,pack2Button6,pack2Button7,pack2Button8,pack2Button9,
            pack2Button10,pack2Button11,pack2Button12,pack2Button13,pack2Button14,pack2Button15,pack2Button16,pack2Button17,pack3Button1,
            pack3Button2,pack3Button3,pack3Button4,pack3Button5,pack3Button6,pack3Button7,pack3Button8,pack3Button9,pack3Button10,
            pack3Button11,pack3Button12,pack3Button13,pack3Button14,pack3Button15,pack3Button16,pack3Button17;
    /**
     * Each group holds rows of pencil views. selectPencil walks all rows of one group to lower
     * every raised pencil except the tapped one.
     */
    public ViewGroup pencilGroup1,pencilGroup2,pencilGroup3;
    public ButtonAnim zoomInButton,zoomOutButton,eraseActiveButton,eraseDisableButton;
    /**
     * Built anew on every trash tap and kept on the activity, which is the object both dialog
     * button listeners receive.
     */
    public AlertDialog eraseDialog;
    public LinearLayout zoomActiveLayout;
    /**
     * When activeStartActiveButton is visible, selectPencil picks the star textures. That check
     * comes before the one on activeStartButton, so the star state wins when both are visible.
     */
    public ButtonAnim activeStartButton;
    public ButtonAnim activeStartActiveButton;

    /**
     * The sticker picker dialog. onResourceReady cancels it once the chosen sticker has been
     * placed.
     */
    public AlertDialog stickersDialog ;
    public RecyclerView stickersRecycler;

    /**
     * Shows a short toast through the application context. The zoom, erase and save-failure
     * messages all go through here.
     */
    public static void showToast(PaintActivity paintActivity, String str) {
        Toast.makeText(paintActivity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.paint);
        this.cartoonImage = (ImageView) findViewById(R.id.img_cartoon);
        this.toolsLayout = (LayoutTools) findViewById(R.id.mLaoutTools);
        // The asset path comes from the launching intent. If opening the asset fails, the
        // IOException is only logged and decoding goes on with a null stream, so the picture can
        // end up missing.
        String assetPath = getIntent().getStringExtra(null);
        InputStream inputStream = null;
        try {
            inputStream = getResources().getAssets().open(assetPath);
        } catch (IOException e) {
            Log.w("inputStream done", e);
        }
        Bitmap cartoon = BitmapFactory.decodeStream(inputStream);
        try {
            // The stream is closed right after decoding, because the decoded bitmap no longer
            // needs it. A failed close is logged and ignored.
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            Log.w("inputStream done", e);
        }
        // Setting the picture is posted to toolsLayout's message queue, so it runs on the main
        // thread after onCreate returns rather than inside it.
        toolsLayout.post(new SetImageRunnable(this, cartoonImage, cartoon));
        // Ads are loaded and the banner shown before the views are looked up. onDestroy later
        // tears the banner down through the same AdsHelper.banner.
        AdsHelper.loadAds(this);
        AdsHelper.loadBanner(this);
        AdsHelper.showBanner(this);
        this.toolsButton = (ButtonAnim) findViewById(R.id.btn_tools);
        this.redoButton = (ButtonAnim) findViewById(R.id.btn_redo);
        this.undoButton = (ButtonAnim) findViewById(R.id.btn_undo);
        this.trashButton = (ButtonAnim) findViewById(R.id.btn_trash);
        this.saveButton = (ButtonAnim) findViewById(R.id.btn_save);
        this.closeButton = (ButtonAnim) findViewById(R.id.close_btn);
        this.stickersButton = (ButtonAnim) findViewById(R.id.btn_stickers);
        this.activeStartButton = (ButtonAnim) findViewById(R.id.active_start);
        this.activeStartActiveButton = (ButtonAnim) findViewById(R.id.active_start_active);
        this.pack1Button1 = (Button) findViewById(R.id.color1);
        this.pack1Button2 = (Button) findViewById(R.id.color2);
        this.pack1Button3 = (Button) findViewById(R.id.color3);
        this.pack1Button4 = (Button) findViewById(R.id.color4);
        this.pack1Button5 = (Button) findViewById(R.id.color5);
        this.pack1Button6 = (Button) findViewById(R.id.color6);
        this.pack1Button7 = (Button) findViewById(R.id.color7);
        this.pack1Button8 = (Button) findViewById(R.id.color8);
        this.pack1Button9 = (Button) findViewById(R.id.color9);
        this.pack1Button10 = (Button) findViewById(R.id.color10);
        this.pack1Button11 = (Button) findViewById(R.id.color11);
        this.pack1Button12 = (Button) findViewById(R.id.color12);
        this.pack1Button13 = (Button) findViewById(R.id.color13);
        this.pack1Button14 = (Button) findViewById(R.id.color14);
        this.pack1Button15 = (Button) findViewById(R.id.color15);
        this.pack1Button16 = (Button) findViewById(R.id.color16);
        this.pack1Button17 = (Button) findViewById(R.id.color17);
        this.pack1Scroll = (HorizontalScrollView) findViewById(R.id.pack1);
        this.pack2Scroll = (HorizontalScrollView) findViewById(R.id.pack2);
        this.pack3Scroll = (HorizontalScrollView) findViewById(R.id.pack3);
        this.pencilGroup1 = (ViewGroup)findViewById(R.id.pencilsGroup1);
        this.pencilGroup2 = (ViewGroup)findViewById(R.id.pencilsGroup2);
        this.pencilGroup3 = (ViewGroup)findViewById(R.id.pencilsGroup3);

        // The 17 buttons of each pack share this activity as their listener. onClick tells them
        // apart by view id and by which pack is visible, not by which group the button belongs to.
        this.pack1Button1.setOnClickListener(this);
        this.pack1Button2.setOnClickListener(this);
        this.pack1Button3.setOnClickListener(this);
        this.pack1Button4.setOnClickListener(this);
        this.pack1Button5.setOnClickListener(this);
        this.pack1Button6.setOnClickListener(this);
        this.pack1Button7.setOnClickListener(this);
        this.pack1Button8.setOnClickListener(this);
        this.pack1Button9.setOnClickListener(this);
        this.pack1Button10.setOnClickListener(this);
        this.pack1Button11.setOnClickListener(this);
        this.pack1Button12.setOnClickListener(this);
        this.pack1Button13.setOnClickListener(this);
        this.pack1Button14.setOnClickListener(this);
        this.pack1Button15.setOnClickListener(this);
        this.pack1Button16.setOnClickListener(this);
        this.pack1Button17.setOnClickListener(this);


        this.pack2Button1 = (Button) findViewById(R.id.color_b1);
        this.pack2Button2 = (Button) findViewById(R.id.color_b2);
        this.pack2Button3 = (Button) findViewById(R.id.color_b3);
        this.pack2Button4 = (Button) findViewById(R.id.color_b4);
        this.pack2Button5 = (Button) findViewById(R.id.color_b5);
        this.pack2Button6  = (Button) findViewById(R.id.color_b6);
        this.pack2Button7 = (Button) findViewById(R.id.color_b7);
        this.pack2Button8 = (Button) findViewById(R.id.color_b8);
        this.pack2Button9 = (Button) findViewById(R.id.color_b9);
        this.pack2Button10  = (Button) findViewById(R.id.color_b10);
        this.pack2Button11 = (Button) findViewById(R.id.color_b11);
        this.pack2Button12 = (Button) findViewById(R.id.color_b12);
        this.pack2Button13 = (Button) findViewById(R.id.color_b13);
        this.pack2Button14 = (Button) findViewById(R.id.color_b14);
        this.pack2Button15  = (Button) findViewById(R.id.color_b15);
        this.pack2Button16 = (Button) findViewById(R.id.color_b16);
        this.pack2Button17 = (Button) findViewById(R.id.color_b17);

        this.pack2Button1.setOnClickListener(this);
        this.pack2Button2.setOnClickListener(this);
        this.pack2Button3.setOnClickListener(this);
        this.pack2Button4.setOnClickListener(this);
        this.pack2Button5.setOnClickListener(this);
        this.pack2Button6.setOnClickListener(this);
        this.pack2Button7.setOnClickListener(this);
        this.pack2Button8.setOnClickListener(this);
        this.pack2Button9.setOnClickListener(this);
        this.pack2Button10.setOnClickListener(this);
        this.pack2Button11.setOnClickListener(this);
        this.pack2Button12.setOnClickListener(this);
        this.pack2Button13.setOnClickListener(this);
        this.pack2Button14.setOnClickListener(this);
        this.pack2Button15.setOnClickListener(this);
        this.pack2Button16.setOnClickListener(this);
        this.pack2Button17.setOnClickListener(this);

        this.pack3Button1 = (Button) findViewById(R.id.color_c1);
        this.pack3Button2 = (Button) findViewById(R.id.color_c2);
        this.pack3Button3 = (Button) findViewById(R.id.color_c3);
        this.pack3Button4 = (Button) findViewById(R.id.color_c4);
        this.pack3Button5 = (Button) findViewById(R.id.color_c5);
        this.pack3Button6  = (Button) findViewById(R.id.color_c6);
        this.pack3Button7 = (Button) findViewById(R.id.color_c7);
        this.pack3Button8 = (Button) findViewById(R.id.color_c8);
        this.pack3Button9 = (Button) findViewById(R.id.color_c9);
        this.pack3Button10  = (Button) findViewById(R.id.color_c10);
        this.pack3Button11 = (Button) findViewById(R.id.color_c11);
        this.pack3Button12 = (Button) findViewById(R.id.color_c12);
        this.pack3Button13 = (Button) findViewById(R.id.color_c13);
        this.pack3Button14 = (Button) findViewById(R.id.color_c14);
        this.pack3Button15  = (Button) findViewById(R.id.color_c15);
        this.pack3Button16 = (Button) findViewById(R.id.color_c16);
        this.pack3Button17 = (Button) findViewById(R.id.color_c17);

        this.pack3Button1.setOnClickListener(this);
        this.pack3Button2.setOnClickListener(this);
        this.pack3Button3.setOnClickListener(this);
        this.pack3Button4.setOnClickListener(this);
        this.pack3Button5.setOnClickListener(this);
        this.pack3Button6.setOnClickListener(this);
        this.pack3Button7.setOnClickListener(this);
        this.pack3Button8.setOnClickListener(this);
        this.pack3Button9.setOnClickListener(this);
        this.pack3Button10.setOnClickListener(this);
        this.pack3Button11.setOnClickListener(this);
        this.pack3Button12.setOnClickListener(this);
        this.pack3Button13.setOnClickListener(this);
        this.pack3Button14.setOnClickListener(this);
        this.pack3Button15.setOnClickListener(this);
        this.pack3Button16.setOnClickListener(this);
        this.pack3Button17.setOnClickListener(this);



        this.paintingLayout = (RelativeLayout) findViewById(R.id.relative_painting);
        this.cartoonLayout = (RelativeLayout) findViewById(R.id.relative_cartton);
        // Fresh lists on each onCreate replace those of any older paint screen still alive, so
        // undo and redo here never reach that screen's stickers.
        placedStickers = new ArrayList<>();
        removedStickers = new ArrayList<>();
        this.cadreLayout = (RelativeLayout) findViewById(R.id.cadre);
        this.stickerApplyImage = (ImageView) findViewById(R.id.Image_stickers_apply);
        this.zoomInButton = (ButtonAnim)findViewById(R.id.zoom_in);
        this.zoomOutButton = (ButtonAnim)findViewById(R.id.zoom_out);
        this.eraseActiveButton = (ButtonAnim)findViewById(R.id.erase_active);
        this.eraseDisableButton = (ButtonAnim)findViewById(R.id.erase_disable);
        this.stickersImage = (ImageView) findViewById(R.id.img_stickers);
        this.stickersLayout = (RelativeLayout) findViewById(R.id.relative_stickers);

        // PaintView is made in code and added to paintingLayout. Its bitmap and canvas exist only
        // after layout has given it a size through onSizeChanged.
        paintView = new PaintView(this);

        this.paintingLayout.setDrawingCacheEnabled(true);
        this.paintingLayout.addView(this.paintView);
        // Drawing starts on. Zoom mode turns it off, and zoom out or a color tap turns it back on.
        this.paintView.drawingEnabled = true;

        Calendar cal = Calendar.getInstance();
        imageFileName = AppUtils.newBuilder("image").append(cal.getTimeInMillis()).append(".png").toString();
        zoomActiveLayout = (LinearLayout)findViewById(R.id.active_zoom);

        // Zoom in turns drawing off, so PaintView's onTouch returns false and leaves touches
        // unhandled. It also shows the zoom layout and the zoom-out button. Zoom out reverses all
        // three.
        zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomOutButton.setVisibility(View.VISIBLE);
                zoomActiveLayout.setVisibility(View.VISIBLE);
                paintView.drawingEnabled = false;
                showToast(PaintActivity.this, "Zoom Active");
            }
        });

        zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomOutButton.setVisibility(View.GONE);
                zoomActiveLayout.setVisibility(View.GONE);
                paintView.drawingEnabled = true;

                showToast(PaintActivity.this, "Zoom Disable");
            }
        });

    // The eraser size follows the visible pack the same way the stroke width does. Packs 1, 2 and
    // 3 pass 15, 25 or 35, which setEraseMode turns into 20, 40 or 60 pixels. If no pack is
    // visible, erase mode is left as it was, but the disable button still appears and the toast
    // still shows.
    eraseActiveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SoundSettings.isSoundOn(getApplicationContext())) {
                ApplicationController.playSound(R.raw.tap);
            }
            eraseDisableButton.setVisibility(View.VISIBLE);
            if (pack1Scroll.getVisibility() == View.VISIBLE) {
                paintView.setEraseMode(true, 15);
            } else if (pack2Scroll.getVisibility() == View.VISIBLE) {
                paintView.setEraseMode(true, 25);
            } else if (pack3Scroll.getVisibility() == View.VISIBLE) {
                paintView.setEraseMode(true, 35);
            }
            showToast(PaintActivity.this, "Erase Active");
        }
    });


        // The 15 passed here has no effect, because setEraseMode reads its size only when
        // enabling. Disabling just drops the CLEAR transfer mode and goes back to a software
        // layer.
        eraseDisableButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SoundSettings.isSoundOn(getApplicationContext())) {
                ApplicationController.playSound(R.raw.tap);
            }
            paintView.setEraseMode(false, 15);
            eraseDisableButton.setVisibility(View.GONE);
            showToast(PaintActivity.this, "Erase Disable");
        }
    });

        // Each tap moves the visible pack one step: 1 to 2, 2 to 3, 3 back to 1. If no pack is
        // visible, nothing changes. The tap also takes the active sticker out of edit mode.
        this.toolsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SoundSettings.isSoundOn(PaintActivity.this.getApplicationContext())) {
                    ApplicationController.playSound(R.raw.clic_tools);
                }
                if (pack1Scroll.getVisibility() == View.VISIBLE) {
                    pack1Scroll.setVisibility(View.GONE);
                    pack2Scroll.setVisibility(View.VISIBLE);
                } else if (pack2Scroll.getVisibility() == View.VISIBLE) {
                    pack2Scroll.setVisibility(View.GONE);
                    pack3Scroll.setVisibility(View.VISIBLE);
                } else if (pack3Scroll.getVisibility() == View.VISIBLE) {
                    pack3Scroll.setVisibility(View.GONE);
                    pack1Scroll.setVisibility(View.VISIBLE);
                }
                PaintActivity.clearStickerEdit();
            }
        });
        // Redo moves the newest redo bitmap back onto undoHistory and repaints the canvas from it.
        // For example, with undo [base, s1] and redo [s2], one tap leaves undo [base, s1, s2],
        // redo empty, and the canvas showing s2.
        this.redoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SoundSettings.isSoundOn(PaintActivity.this.getApplicationContext())) {
                    ApplicationController.playSound(R.raw.clic_tools);
                }
                PaintView instance = PaintActivity.this.paintView;
                if (instance.redoHistory.size() > 0) {
                    instance.undoHistory.add(instance.redoHistory.remove(instance.redoHistory.size() - 1));
                    // The canvas is cleared first because bitmapPaint draws with the default
                    // SRC_OVER mode. Without the clear, transparent pixels in the snapshot would
                    // let the strokes already on the canvas show through.
                    instance.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    instance.canvas.drawBitmap(instance.undoHistory.get(instance.undoHistory.size() - 1), 0.0f, 0.0f, instance.bitmapPaint);
                    instance.invalidate();
                }

                // Sticker redo is separate from paint redo. Each runs if its own list is
                // non-empty, so one tap can restore one bitmap and one sticker view.
                PaintActivity activity = PaintActivity.this;
                if (removedStickers.size() > 0) {
                    View sticker = removedStickers.get(removedStickers.size() - 1);
                    removedStickers.remove(removedStickers.size() - 1);
                    activity.stickersLayout.addView(sticker);
                    placedStickers.add(sticker);
                }
            }
        });
        // Undo moves the newest snapshot to redoHistory and repaints from the entry below it. For
        // example, undo [base, s1, s2] becomes [base, s1], redo becomes [s2], and the canvas shows
        // s1. When undoHistory is empty the paint part does nothing.
        this.undoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SoundSettings.isSoundOn(PaintActivity.this.getApplicationContext())) {
                    ApplicationController.playSound(R.raw.clic_tools);
                }
                PaintView instance = PaintActivity.this.paintView;
                if (instance.undoHistory.size() > 0) {
                    instance.redoHistory.add(instance.undoHistory.remove(instance.undoHistory.size() - 1));
                    if (!instance.undoHistory.isEmpty()) {
                        instance.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        instance.canvas.drawBitmap(instance.undoHistory.get(instance.undoHistory.size() - 1), 0.0f, 0.0f, instance.bitmapPaint);
                    }
                    instance.invalidate();
                }

                // The newest placed sticker view is taken off stickersLayout and kept, not
                // discarded, so redo can add the very same view and its state back.
                PaintActivity activity = PaintActivity.this;
                if (PaintActivity.placedStickers.size() > 0) {
                    View sticker = PaintActivity.placedStickers.get(PaintActivity.placedStickers.size() - 1);
                    PaintActivity.placedStickers.remove(PaintActivity.placedStickers.size() - 1);
                    activity.stickersLayout.removeView(sticker);
                    PaintActivity.removedStickers.add(sticker);
                }
            }
        });
        this.trashButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SoundSettings.isSoundOn(PaintActivity.this.getApplicationContext())) {
                    ApplicationController.playSound(R.raw.clic_tools);
                }
                PaintActivity activity = PaintActivity.this;

                // Asks before clearing. The dialog can be dismissed by back or an outside tap
                // because it is cancelable, and its yes and no buttons get listeners built with
                // this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.AlertDialogStyle);
                View inflateForpop = activity.getLayoutInflater().inflate(R.layout.pop_erase, null);
                builder.setView(inflateForpop).setCancelable(true);
                activity.eraseDialog = builder.create();
                activity.eraseDialog.show();

                final Button yesBtn = (Button) inflateForpop.findViewById(R.id.yes_delete);
                final Button noBtn = (Button) inflateForpop.findViewById(R.id.no_delete);
                yesBtn.setOnClickListener(new ClearCanvasListener(activity));
                noBtn.setOnClickListener(new CancelDialogListener(activity));
            }
        });

        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SoundSettings.isSoundOn(PaintActivity.this.getApplicationContext())) {
                    ApplicationController.playSound(R.raw.clic_tools);
                }
                PaintActivity activity = PaintActivity.this;
                // The output takes its width from stickersLayout and its height from
                // cartoonLayout. Both must be laid out with a nonzero size, since
                // Bitmap.createBitmap throws IllegalArgumentException for a zero dimension.
                Bitmap tempStickers = Bitmap.createBitmap(activity.stickersLayout.getWidth(), activity.cartoonLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tempStickers);
                // The draw order sets the layering: paint strokes at the bottom, the picture over
                // them, stickers on top. Each later layer covers the earlier ones where it is
                // opaque.
                activity.paintingLayout.draw(canvas);
                activity.cartoonLayout.draw(canvas);
                activity.stickersLayout.draw(canvas);
                File file = new File(Gallery_itmes.getDrawingsFolder(activity), activity.imageFileName);

                // try-with-resources closes the stream on both success and failure. PNG is
                // lossless, so the quality value of 100 does not change the output.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    tempStickers.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    // The media scan registers the new file so media queries can find it.
                    // MediaScanListener receives the scan result.
                    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanListener(activity));
                } catch (Exception e) {
                    // A failed write opens no Saved_items, which would show a missing or partial file.
                    e.printStackTrace();
                    showToast(activity, "The drawing could not be saved");
                    return;
                }
                String filePath = file.getAbsolutePath();
                Intent intent = new Intent(activity, Saved_items.class);
                intent.putExtra("path_location", "file://" + filePath);
                activity.startActivity(intent);
                AdsHelper.showInterstitial();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SoundSettings.isSoundOn(PaintActivity.this.getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                // Ends the screen. onDestroy then removes this screen's stickers from the static
                // lists.
                PaintActivity.this.finish();
            }
        });




        this.stickersButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final PaintActivity activity = PaintActivity.this;
                // Each tap builds a new dialog, grid and adapter, so no picker state carries over
                // from one opening to the next.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                View inflateForpop = activity.getLayoutInflater().inflate(R.layout.pop_stickers, null);
                builder.setView(inflateForpop).setCancelable(true);
                activity.stickersDialog = builder.create();
                activity.stickersDialog.show();
                activity.stickersRecycler = (RecyclerView) inflateForpop.findViewById(R.id.recyclerview_paint_sticker1);
                activity.stickersRecycler.setLayoutManager(new GridLayoutManager(activity.getParent(), 4));
                activity.stickersRecycler.addItemDecoration(new SpacingDecoration(activity.getResources().getDimensionPixelSize(R.dimen._2sdp)));
                ArrayList<String> arrayList = new ArrayList<>();
                // Names run from stickers1.png to stickers80.png. The count is fixed at 80 in the
                // code, whatever the assets folder holds.
                for (int i = 1; i <= 80; i++) {
                    arrayList.add("stickers" + i + ".png");
                }
                // The qualified new is needed because StickerThumbAdapter is an inner class; its
                // holders reach the activity through PaintActivity.this.
                StickerThumbAdapter adapter = activity.new StickerThumbAdapter(arrayList);
                activity.stickersRecycler.setAdapter(adapter);

                final ButtonAnim cancelBtn = (ButtonAnim)inflateForpop.findViewById(R.id.dismiss);
                cancelBtn.setOnClickListener(new CancelPopupListener(activity));
                // The active sticker leaves edit mode while the picker is open. A new sticker
                // takes edit mode once it is placed.
                PaintActivity.clearStickerEdit();
                if (SoundSettings.isSoundOn(getApplicationContext())) {
                    ApplicationController.playSound(R.raw.clic_tools);
                }
            }
        });




        // These two handlers only show or hide activeStartActiveButton. Its visibility decides
        // whether selectPencil picks star textures, so the change takes effect on the next color
        // tap, not on the current brush.
        this.activeStartButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SoundSettings.isSoundOn(PaintActivity.this.getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                activeStartActiveButton.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Active Stars",Toast.LENGTH_SHORT).show();
            }
        });


        this.activeStartActiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                if (SoundSettings.isSoundOn(PaintActivity.this.getApplicationContext())) {
                    ApplicationController.playSound(R.raw.tap);
                }
                activeStartActiveButton.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Disable Active", Toast.LENGTH_SHORT).show();
            }
        });

        // Each listener removes itself on the first pre-draw, so it runs once. The measured sizes
        // are read and dropped, and returning true lets that frame draw.
        this.cartoonImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                PaintActivity.this.cartoonImage.getViewTreeObserver().removeOnPreDrawListener(this);
                PaintActivity.this.cartoonImage.getMeasuredHeight();
                PaintActivity.this.cartoonImage.getMeasuredWidth();
                return true;
            }
        });
        this.stickersImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                PaintActivity.this.stickersImage.getViewTreeObserver().removeOnPreDrawListener(this);
                PaintActivity.this.stickersImage.getMeasuredHeight();
                PaintActivity.this.stickersImage.getMeasuredWidth();
                return true;
            }
        });
    }
    /**
     * Shows one thumbnail per sticker file name. Tapping a thumbnail loads that sticker again at
     * full size and places it as a new StickerView on the sticker layer.
     */
    public class StickerThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<String> mDataset;

        public class StickerThumbHolder extends RecyclerView.ViewHolder {
            public final ImageView stickerImage;

            /**
             * Goes 0, 1, 2, 0 on successive taps. Holders are recycled, so the count belongs to
             * the holder, not to a sticker.
             */
            public int clickCount = 0;

            public StickerThumbHolder(View view) {
                super(view);
                stickerImage = (ImageView) view.findViewById(R.id.sticker_circle);
                stickerImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        StickerThumbHolder stickerThumbHolder = StickerThumbHolder.this;
                        int i = stickerThumbHolder.clickCount;
                        if (i < 2) {
                            stickerThumbHolder.clickCount = i + 1;
                        } else {
                            stickerThumbHolder.clickCount = 0;
                        }
                        // Press feedback: the thumbnail shrinks to 70% and returns to full size
                        // 100 ms later. The Handler is made on the main thread, so the restore
                        // also runs there.
                        if (stickerImage.isClickable()) {
                            stickerImage.setScaleX(0.7f);
                            stickerImage.setScaleY(0.7f);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stickerImage.setScaleX(1.0f);
                                    stickerImage.setScaleY(1.0f);
                                }
                            }, 100);
                        }

                        // Load the selected sticker from the assets as a bitmap
                        RequestManager requestManager = Glide.with(PaintActivity.this.getApplicationContext());
                        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
                        // The path is built the same way as in onBindViewHolder, so the placed
                        // sticker comes from the same asset as the tapped thumbnail. The position
                        // is read at tap time, not when the listener is set.
                        requestBuilder = requestBuilder.load(AppUtils.newBuilderWithTwo("file:///android_asset/", "stickers", "/").append(mDataset.get(getAdapterPosition())).toString());
                        // A CustomTarget made without a size asks Glide for the original size, and
                        // Glide delivers onResourceReady on the main thread, where touching views
                        // is allowed.
                        requestBuilder.into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Bitmap bitmap = resource;
                                PaintActivity activity = PaintActivity.this;
                                activity.stickerBitmap = bitmap;
                                activity.stickerApplyImage.setImageBitmap(bitmap);

                                // After stickerApplyImage gets the loaded bitmap, cadreLayout is
                                // drawn into a new bitmap of its own size. The StickerView
                                // receives that drawing, not the loaded bitmap. cadreLayout must
                                // have a nonzero width and height here, or createBitmap throws.
                                Bitmap croppedBitmap = Bitmap.createBitmap(activity.cadreLayout.getWidth(), activity.cadreLayout.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(croppedBitmap);
                                activity.cadreLayout.draw(canvas);

                                StickerView stickerView = new StickerView(activity);
                                stickerView.setBitmap(croppedBitmap);
                                stickerView.setOperationListener(new StickerInteractionListener(activity, stickerView));

                                // MATCH_PARENT makes the sticker view span the whole sticker
                                // layer, so it can be moved anywhere on it.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT);
                                activity.stickersLayout.addView(stickerView, params);
                                // Pushed onto placedStickers so that undo can take it off again.
                                // removedStickers is left as it is.
                                PaintActivity.placedStickers.add(stickerView);
                                // Hands over edit mode: the previous sticker loses it, and the new
                                // one becomes activeSticker and gains it.
                                if (PaintActivity.activeSticker != null) {
                                    PaintActivity.activeSticker.setInEdit(false);
                                }
                                PaintActivity.activeSticker = stickerView;
                                stickerView.setInEdit(true);

                                // The picker closes only after a sticker was placed. A failed load
                                // leaves the dialog open.
                                activity.stickersDialog.cancel();
                                if (SoundSettings.isSoundOn(activity.getApplicationContext())) {
                                    ApplicationController.playSound(R.raw.tap);
                                }
                            }

                            // Nothing is released here. The last loaded bitmap stays referenced
                            // through stickerBitmap and stickerApplyImage.
                            @Override
                            public void onLoadCleared(Drawable drawable) {

                            }
                        });
                    }
                });
            }

        }

        public StickerThumbAdapter(ArrayList<String> dataset) {
            this.mDataset = dataset;
        }

        @Override
        public int getItemCount() {
            // 80 for the list built in the stickers button handler.
            return this.mDataset.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
           // The cast holds because onCreateViewHolder only ever creates StickerThumbHolder.
           StickerThumbHolder stickerThumbHolder = (StickerThumbHolder) holder;
            Glide.with(PaintActivity.this.getApplicationContext())
                    .load(AppUtils.newBuilderWithTwo("file:///android_asset/", "stickers","/").append(this.mDataset.get(i)).toString())
                    .into(stickerThumbHolder.stickerImage);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            return new StickerThumbHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickers_img2, viewGroup, false));
        }
    }
    /**
     * The offscreen bitmap holds the finished strokes, and path holds the stroke in progress;
     * onDraw shows both. onTouch records a full copy of the bitmap after each stroke, and the
     * activity's undo and redo handlers repaint the canvas from those copies.
     */
    public static class PaintView extends View implements View.OnTouchListener {
        /**
         * Rebuilt from a decoded resource on each setBrushTexture call, including the one at the
         * start of each non-erase stroke.
         */
        public BitmapShader textureShader;
        public Paint brushPaint;
        public Paint bitmapPaint;
        public Path path;
        public Bitmap snapshot;
        /**
         * lx and ly are the last point added to path. They serve as both the movement threshold
         * origin and the curve control point.
         */
        public float lx;
        public float ly;

    /**
     * Oldest entry first. After each stroke the last entry matches the canvas. The first entry is
     * a blank copy stored before the first stroke, until trimming pushes it out.
     */
    public ArrayList<Bitmap> undoHistory = new ArrayList<Bitmap>();
    /**
     * Each entry is a full-size bitmap, so only this many are kept.
     */
    public static final int MAX_UNDO_HISTORY = 10;
    public ArrayList<Bitmap> redoHistory = new ArrayList<Bitmap>();
    /**
     * Set only through setEraseMode. It decides whether ACTION_DOWN reapplies the texture.
     */
    public boolean eraseMode;

    /**
     * The texture in use. It starts as the first plain color and changes on each setBrushTexture
     * call.
     */
    public int textureResId = R.raw.color1;
    /**
     * canvas draws into bitmap. Both are replaced whenever the view size changes.
     */
    public Canvas canvas;
    public Bitmap bitmap;

        /**
         * While false, onTouch ignores every event and returns false.
         */
        public boolean drawingEnabled;

        public PaintView(Context context) {
            super(context);
        setOnTouchListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // REPEAT on both axes tiles the texture, so strokes of any length and position are filled.
        textureShader = new BitmapShader(
                BitmapFactory.decodeResource(getResources(), textureResId),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        path = new Path();
        brushPaint = new Paint();
        // With a shader set, the shader supplies the colors and the paint's alpha still applies.
        // White keeps that alpha at full, so the texture draws opaque.
        brushPaint.setColor(Color.WHITE);
        brushPaint.setAntiAlias(true);
        brushPaint.setStrokeWidth(5f);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setShader(textureShader);
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        // Normal painting uses a software layer. setEraseMode switches to a hardware layer while
        // erasing and back to software afterward.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


    }

    @SuppressLint("WrongConstant")
    public void setEraseMode(boolean enabled, int size) {
        eraseMode = enabled;
        size = size * 2 - 10;
        if (eraseMode) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
            brushPaint.setMaskFilter(null);
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            brushPaint.setStrokeWidth(size);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            brushPaint.setXfermode(null);
        }
    }

    public void setBrushTexture(int textureResId) {
        // Decodes the resource again on every call and resets the paint to white so the texture
        // draws opaque. invalidate redraws the view with the new shader.
        this.textureResId = textureResId;
        textureShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), textureResId), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        brushPaint.setColor(Color.WHITE);
        brushPaint.setShader(textureShader);
        invalidate();
    }

            @Override
            public void onDraw(Canvas canvas) {
                canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
                canvas.drawPath(path, brushPaint);

            }

            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The coordinates are relative to this view, matching the canvas, which starts at
                // the view's top-left corner.
                float eventX = motionEvent.getX();
                float eventY = motionEvent.getY();

                if (drawingEnabled) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The first stroke stores a blank copy as a base, so undoing the first
                            // stroke has a state to go back to.
                            if (undoHistory.isEmpty()) {
                                snapshot = Bitmap.createBitmap(bitmap);
                                undoHistory.add(snapshot);
                            }
                            // A new stroke drops the redo entries, so redo only goes forward along
                            // the latest line of history.
                            redoHistory.clear();
                            path.reset();
                            if (!eraseMode) {
                                // Outside erase mode, each stroke rebuilds the shader from
                                // textureResId. Erase strokes keep the paint as setEraseMode left
                                // it.
                                setBrushTexture(textureResId);
                            }
                            path.moveTo(eventX, eventY);
                            lx = eventX;
                            ly = eventY;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float dx = Math.abs(eventX - lx);
                            float dy = Math.abs(eventY - ly);

                            // Points closer than 4 pixels on both axes are skipped. For example,
                            // from (10, 10), a move to (12, 13) is ignored, but a move to (20, 14)
                            // gives dx = 10 and is added.
                            if (dx >= 4f || dy >= 4f) {
                                // The curve uses the previous point as control and the midpoint as
                                // end, so joins between segments stay smooth. For example, from
                                // (10, 10) to (20, 14) it adds quadTo(10, 10, 15, 12).
                                path.quadTo(lx, ly, (lx + eventX) / 2, (ly + eventY) / 2);
                                lx = eventX;
                                ly = eventY;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // The path is closed off at the last accepted point, then drawn onto
                            // the bitmap, which commits it.
                            path.lineTo(lx, ly);
                            canvas.drawPath(path, brushPaint);
                            // Every finished stroke stores a full-size ARGB_8888 copy. A 1080 x
                            // 1920 view costs 1080 * 1920 * 4 = 8,294,400 bytes per entry, so the
                            // oldest entry goes once there are more than MAX_UNDO_HISTORY.
                            snapshot = Bitmap.createBitmap(bitmap);
                            undoHistory.add(snapshot);
                            // The trim keeps at most MAX_UNDO_HISTORY entries. For example, the
                            // 11th stroke's copy makes 11 entries, and remove(0) drops the oldest,
                            // which is the blank base at that point.
                            if (undoHistory.size() > MAX_UNDO_HISTORY) {
                                undoHistory.remove(0);
                            }
                            // Once the stroke is committed, path is emptied so onDraw stops
                            // drawing it live.
                            path.reset();
                            break;
                        default:
                            // Other actions, such as cancel or extra pointers, return false and
                            // trigger no redraw.
                            return false;
                    }
                    invalidate();
                    // Returning true claims the gesture, so the view keeps getting its move and up
                    // events.
                    return true;
                }
                return false;
            }
        }
    /**
     * Tag 100 marks a raised pencil. Tag 0 or no tag marks a lowered one. Every raised pencil in
     * the group except the tapped one is lowered with the hide animation. The tapped one is raised
     * unless it already was, and then width, mode and texture are set for it.
     */
    public void selectPencil(View view, ViewGroup pencilGroup, int width) {
        for (int i = 0; i < pencilGroup.getChildCount(); i++) {
            // Every child of pencilGroup must be a ViewGroup holding pencil views; any other child
            // type throws ClassCastException.
            ViewGroup pencilRow = (ViewGroup) pencilGroup.getChildAt(i);
            for (int j = 0; j < pencilRow.getChildCount(); j++) {
                View childAt = pencilRow.getChildAt(j);
                // A non-null tag must be an Integer, or the cast throws ClassCastException.
                if (childAt.getTag() != null && ((Integer) childAt.getTag()).intValue() == 100 && childAt != view) {
                    childAt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pencil_hide));
                    childAt.setTag(Integer.valueOf(0));
                }
            }
        }
        // Tapping the pencil that is already raised does not play the show animation again.
        if (!(view.getTag() != null && ((Integer) view.getTag()).intValue() == 100)) {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pencil_show));
            view.setTag(Integer.valueOf(100));
        }
        // The width is set directly, because setEraseMode(false, width) drops erase mode without
        // reading its size argument.
        this.paintView.brushPaint.setStrokeWidth(width);
        eraseDisableButton.setVisibility(View.GONE);
        paintView.setEraseMode(false, width);
        // Picking a color also leaves zoom mode and turns drawing back on, so the next touch
        // paints.
        zoomOutButton.setVisibility(View.GONE);

        this.zoomActiveLayout.setVisibility(View.GONE);
        this.paintView.drawingEnabled = true;

        // Star textures are chosen if activeStartActiveButton is visible, plain ones if
        // activeStartButton is. If neither is visible, the texture stays as it was. The same color
        // number picks the same texture in every pack: color_b3 and color_c3 both pick color3, or
        // color3_star. The view ids differ, so at most one case in the three switches matches.
        if (this.activeStartActiveButton.getVisibility() == View.VISIBLE) {

            switch (view.getId()) {
                case R.id.color1:
                    paintView.setBrushTexture(R.raw.color1_star);
                    pack1Button1.setSelected(true);
                    break;

                case R.id.color2:
                    paintView.setBrushTexture(R.raw.color2_star);
                    pack1Button2.setSelected(true);
                    break;

                case R.id.color3:
                    paintView.setBrushTexture(R.raw.color3_star);
                    pack1Button3.setSelected(true);
                    break;

                case R.id.color4:
                    paintView.setBrushTexture(R.raw.color4_star);
                    pack1Button4.setSelected(true);
                    break;

                case R.id.color5:
                    paintView.setBrushTexture(R.raw.color5_star);
                    pack1Button5.setSelected(true);
                    break;

                case R.id.color6:
                    paintView.setBrushTexture(R.raw.color6_star);
                    pack1Button6.setSelected(true);
                    break;

                case R.id.color7:
                    paintView.setBrushTexture(R.raw.color7_star);
                    pack1Button7.setSelected(true);
                    break;

                case R.id.color8:
                    paintView.setBrushTexture(R.raw.color8_star);
                    pack1Button8.setSelected(true);
                    break;

                case R.id.color9:
                    paintView.setBrushTexture(R.raw.color9_star);
                    pack1Button9.setSelected(true);
                    break;

                case R.id.color10:
                    paintView.setBrushTexture(R.raw.color10_star);
                    pack1Button10.setSelected(true);
                    break;

                case R.id.color11:
                    paintView.setBrushTexture(R.raw.color11_star);
                    pack1Button11.setSelected(true);
                    break;

                case R.id.color12:
                    paintView.setBrushTexture(R.raw.color12_star);
                    pack1Button12.setSelected(true);
                    break;

                case R.id.color13:
                    paintView.setBrushTexture(R.raw.color13_star);
                    pack1Button13.setSelected(true);
                    break;

                case R.id.color14:
                    paintView.setBrushTexture(R.raw.color14_star);
                    pack1Button14.setSelected(true);
                    break;

                case R.id.color15:
                    paintView.setBrushTexture(R.raw.color15_star);
                    pack1Button15.setSelected(true);
                    break;

                case R.id.color16:
                    paintView.setBrushTexture(R.raw.color16_star);
                    pack1Button16.setSelected(true);
                    break;

                case R.id.color17:
                    paintView.setBrushTexture(R.raw.color17_star);
                    pack1Button17.setSelected(true);
                    break;


            }
            switch (view.getId()) {

                case R.id.color_b1:
                    paintView.setBrushTexture(R.raw.color1_star);
                    pack2Button1.setSelected(true);
                    break;

                case R.id.color_b2:

                    paintView.setBrushTexture(R.raw.color2_star);
                    pack2Button2.setSelected(true);
                    break;

                case R.id.color_b3:

                    paintView.setBrushTexture(R.raw.color3_star);
                    pack2Button3.setSelected(true);
                    break;

                case R.id.color_b4:

                    paintView.setBrushTexture(R.raw.color4_star);
                    pack2Button4.setSelected(true);
                    break;

                case R.id.color_b5:

                    paintView.setBrushTexture(R.raw.color5_star);
                    pack2Button5.setSelected(true);
                    break;

                case R.id.color_b6:

                    paintView.setBrushTexture(R.raw.color6_star);
                    pack2Button6.setSelected(true);
                    break;

                case R.id.color_b7:

                    paintView.setBrushTexture(R.raw.color7_star);
                    pack2Button7.setSelected(true);
                    break;

                case R.id.color_b8:

                    paintView.setBrushTexture(R.raw.color8_star);
                    pack2Button8.setSelected(true);
                    break;

                case R.id.color_b9:

                    paintView.setBrushTexture(R.raw.color9_star);
                    pack2Button9.setSelected(true);
                    break;

                case R.id.color_b10:

                    paintView.setBrushTexture(R.raw.color10_star);
                    pack2Button10.setSelected(true);
                    break;

                case R.id.color_b11:

                    paintView.setBrushTexture(R.raw.color11_star);
                    pack2Button11.setSelected(true);
                    break;

                case R.id.color_b12:

                    paintView.setBrushTexture(R.raw.color12_star);
                    pack2Button12.setSelected(true);
                    break;

                case R.id.color_b13:

                    paintView.setBrushTexture(R.raw.color13_star);
                    pack2Button13.setSelected(true);
                    break;

                case R.id.color_b14:

                    paintView.setBrushTexture(R.raw.color14_star);
                    pack2Button14.setSelected(true);
                    break;

                case R.id.color_b15:

                    paintView.setBrushTexture(R.raw.color15_star);
                    pack2Button15.setSelected(true);
                    break;

                case R.id.color_b16:

                    paintView.setBrushTexture(R.raw.color16_star);
                    pack2Button16.setSelected(true);
                    break;

                case R.id.color_b17:

                    paintView.setBrushTexture(R.raw.color17_star);
                    pack2Button17.setSelected(true);
                    break;


            }

            switch (view.getId()) {
                case R.id.color_c1:
                    paintView.setBrushTexture(R.raw.color1_star);
                    pack3Button1.setSelected(true);
                    break;

                case R.id.color_c2:
                    paintView.setBrushTexture(R.raw.color2_star);
                    pack3Button2.setSelected(true);
                    break;

                case R.id.color_c3:
                    paintView.setBrushTexture(R.raw.color3_star);
                    pack3Button3.setSelected(true);
                    break;

                case R.id.color_c4:
                    paintView.setBrushTexture(R.raw.color4_star);
                    pack3Button4.setSelected(true);
                    break;

                case R.id.color_c5:
                    paintView.setBrushTexture(R.raw.color5_star);
                    pack3Button5.setSelected(true);
                    break;

                case R.id.color_c6:
                    paintView.setBrushTexture(R.raw.color6_star);
                    pack3Button6.setSelected(true);
                    break;

                case R.id.color_c7:
                    paintView.setBrushTexture(R.raw.color7_star);
                    pack3Button7.setSelected(true);
                    break;

                case R.id.color_c8:
                    paintView.setBrushTexture(R.raw.color8_star);
                    pack3Button8.setSelected(true);
                    break;

                case R.id.color_c9:
                    paintView.setBrushTexture(R.raw.color9_star);
                    pack3Button9.setSelected(true);
                    break;

                case R.id.color_c10:
                    paintView.setBrushTexture(R.raw.color10_star);
                    pack3Button10.setSelected(true);
                    break;

                case R.id.color_c11:
                    paintView.setBrushTexture(R.raw.color11_star);
                    pack3Button11.setSelected(true);
                    break;

                case R.id.color_c12:
                    paintView.setBrushTexture(R.raw.color12_star);
                    pack3Button12.setSelected(true);
                    break;

                case R.id.color_c13:
                    paintView.setBrushTexture(R.raw.color13_star);
                    pack3Button13.setSelected(true);
                    break;

                case R.id.color_c14:
                    paintView.setBrushTexture(R.raw.color14_star);
                    pack3Button14.setSelected(true);
                    break;

                case R.id.color_c15:
                    paintView.setBrushTexture(R.raw.color15_star);
                    pack3Button15.setSelected(true);
                    break;

                case R.id.color_c16:
                    paintView.setBrushTexture(R.raw.color16_star);
                    pack3Button16.setSelected(true);
                    break;

                case R.id.color_c17:
                    paintView.setBrushTexture(R.raw.color17_star);
                    pack3Button17.setSelected(true);
                    break;


            }
        }

         else   if (this.activeStartButton.getVisibility() == View.VISIBLE) {

            // Same mapping as the star branch, with the plain texture of each color number.
            switch (view.getId()) {
                case R.id.color_b1:
                    paintView.setBrushTexture(R.raw.color1);
                    pack2Button1.setSelected(true);
                    break;

                case R.id.color_b2:
                    paintView.setBrushTexture(R.raw.color2);
                    pack2Button2.setSelected(true);
                    break;

                case R.id.color_b3:
                    paintView.setBrushTexture(R.raw.color3);
                    pack2Button3.setSelected(true);
                    break;

                case R.id.color_b4:
                    paintView.setBrushTexture(R.raw.color4);
                    pack2Button4.setSelected(true);
                    break;

                case R.id.color_b5:
                    paintView.setBrushTexture(R.raw.color5);
                    pack2Button5.setSelected(true);
                    break;

                case R.id.color_b6:
                    paintView.setBrushTexture(R.raw.color6);
                    pack2Button6.setSelected(true);
                    break;

                case R.id.color_b7:
                    paintView.setBrushTexture(R.raw.color7);
                    pack2Button7.setSelected(true);
                    break;

                case R.id.color_b8:
                    paintView.setBrushTexture(R.raw.color8);
                    pack2Button8.setSelected(true);
                    break;

                case R.id.color_b9:
                    paintView.setBrushTexture(R.raw.color9);
                    pack2Button9.setSelected(true);
                    break;

                case R.id.color_b10:
                    paintView.setBrushTexture(R.raw.color10);
                    pack2Button10.setSelected(true);
                    break;

                case R.id.color_b11:
                    paintView.setBrushTexture(R.raw.color11);
                    pack2Button11.setSelected(true);
                    break;

                case R.id.color_b12:
                    paintView.setBrushTexture(R.raw.color12);
                    pack2Button12.setSelected(true);
                    break;

                case R.id.color_b13:
                    paintView.setBrushTexture(R.raw.color13);
                    pack2Button13.setSelected(true);
                    break;

                case R.id.color_b14:
                    paintView.setBrushTexture(R.raw.color14);
                    pack2Button14.setSelected(true);
                    break;

                case R.id.color_b15:
                    paintView.setBrushTexture(R.raw.color15);
                    pack2Button15.setSelected(true);
                    break;

                case R.id.color_b16:
                    paintView.setBrushTexture(R.raw.color16);
                    pack2Button16.setSelected(true);
                    break;

                case R.id.color_b17:
                    paintView.setBrushTexture(R.raw.color17);
                    pack2Button17.setSelected(true);
                    break;


            }
            switch (view.getId()) {
                case  R.id.color_c1:
                    paintView.setBrushTexture(R.raw.color1);
                    pack3Button1.setSelected(true);
                    break;

                case  R.id.color_c2:
                    paintView.setBrushTexture(R.raw.color2);
                    pack3Button2.setSelected(true);
                    break;

                case  R.id.color_c3:
                    paintView.setBrushTexture(R.raw.color3);
                    pack3Button3.setSelected(true);
                    break;

                case  R.id.color_c4:
                    paintView.setBrushTexture(R.raw.color4);
                    pack3Button4.setSelected(true);
                    break;

                case  R.id.color_c5:
                    paintView.setBrushTexture(R.raw.color5);
                    pack3Button5.setSelected(true);
                    break;

                case  R.id.color_c6:
                    paintView.setBrushTexture(R.raw.color6);
                    pack3Button6.setSelected(true);
                    break;

                case  R.id.color_c7:
                    paintView.setBrushTexture(R.raw.color7);
                    pack3Button7.setSelected(true);
                    break;

                case R.id.color_c8:
                    paintView.setBrushTexture(R.raw.color8);
                    pack3Button8.setSelected(true);
                    break;

                case R.id.color_c9:
                    paintView.setBrushTexture(R.raw.color9);
                    pack3Button9.setSelected(true);
                    break;

                case R.id.color_c10:
                    paintView.setBrushTexture(R.raw.color10);
                    pack3Button10.setSelected(true);
                    break;

                case R.id.color_c11:
                    paintView.setBrushTexture(R.raw.color11);
                    pack3Button11.setSelected(true);
                    break;

                case R.id.color_c12:
                    paintView.setBrushTexture(R.raw.color12);
                    pack3Button12.setSelected(true);
                    break;

                case R.id.color_c13:
                    paintView.setBrushTexture(R.raw.color13);
                    pack3Button13.setSelected(true);
                    break;

                case R.id.color_c14:
                    paintView.setBrushTexture(R.raw.color14);
                    pack3Button14.setSelected(true);
                    break;

                case R.id.color_c15:
                    paintView.setBrushTexture(R.raw.color15);
                    pack3Button15.setSelected(true);
                    break;

                case R.id.color_c16:
                    paintView.setBrushTexture(R.raw.color16);
                    pack3Button16.setSelected(true);
                    break;

                case R.id.color_c17:
                    paintView.setBrushTexture(R.raw.color17);
                    pack3Button17.setSelected(true);
                    break;

            }
            switch (view.getId()) {
                case  R.id.color1:
                    paintView.setBrushTexture(R.raw.color1);
                    pack1Button1.setSelected(true);
                    break;

                case R.id.color2:
                    paintView.setBrushTexture(R.raw.color2);
                    pack1Button2.setSelected(true);
                    break;

                case R.id.color3:
                    paintView.setBrushTexture(R.raw.color3);
                    pack1Button3.setSelected(true);
                    break;

                case R.id.color4:
                    paintView.setBrushTexture(R.raw.color4);
                    pack1Button4.setSelected(true);
                    break;

                case R.id.color5:
                    paintView.setBrushTexture(R.raw.color5);
                    pack1Button5.setSelected(true);
                    break;

                case R.id.color6:
                    paintView.setBrushTexture(R.raw.color6);
                    pack1Button6.setSelected(true);
                    break;

                case  R.id.color7:
                    paintView.setBrushTexture(R.raw.color7);
                    pack1Button7.setSelected(true);
                    break;

                case R.id.color8:
                    paintView.setBrushTexture(R.raw.color8);
                    pack1Button8.setSelected(true);
                    break;

                case R.id.color9:
                    paintView.setBrushTexture(R.raw.color9);
                    pack1Button9.setSelected(true);
                    break;

                case R.id.color10:
                    paintView.setBrushTexture(R.raw.color10);
                    pack1Button10.setSelected(true);
                    break;

                case R.id.color11:
                    paintView.setBrushTexture(R.raw.color11);
                    pack1Button11.setSelected(true);
                    break;

                case R.id.color12:
                    paintView.setBrushTexture(R.raw.color12);
                    pack1Button12.setSelected(true);
                    break;

                case R.id.color13:
                    paintView.setBrushTexture(R.raw.color13);
                    pack1Button13.setSelected(true);
                    break;

                case R.id.color14:
                    paintView.setBrushTexture(R.raw.color14);
                    pack1Button14.setSelected(true);
                    break;

                case R.id.color15:
                    paintView.setBrushTexture(R.raw.color15);
                    pack1Button15.setSelected(true);
                    break;

                case R.id.color16:
                    paintView.setBrushTexture(R.raw.color16);
                    pack1Button16.setSelected(true);
                    break;

                case R.id.color17:
                    paintView.setBrushTexture(R.raw.color17);
                    pack1Button17.setSelected(true);
                    break;

            }
        }
    }
    /**
     * Static, so listeners and other classes can call it without an instance. It does nothing when
     * no sticker is active.
     */
    public static void clearStickerEdit() {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping a color first takes the active sticker out of edit mode. For example, with pack
        // 2 visible, tapping color_b5 calls selectPencil(view, pencilGroup2, 25) and sets width 25
        // with the color5 texture or its star form. If no pack is visible, only the sound plays.
        clearStickerEdit();
        int visiblePack1 = this.pack1Scroll.getVisibility();
        int visiblePack2 = this.pack2Scroll.getVisibility();
        int visiblePack3 = this.pack3Scroll.getVisibility();

        if (visiblePack1 == View.VISIBLE) {
            selectPencil(view, pencilGroup1, 15);
        } else if (visiblePack2 == View.VISIBLE) {
            selectPencil(view, pencilGroup2, 25);
        } else if (visiblePack3 == View.VISIBLE) {
            selectPencil(view, pencilGroup3, 35);
        }

        if (SoundSettings.isSoundOn(this.getApplicationContext())) {
            ApplicationController.playSound(R.raw.color_select);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner held in AdsHelper.banner, the one shown in onCreate.
        IronSource.destroyBanner(AdsHelper.banner);
        // The static sticker fields would keep this screen's stickers, and through them this
        // screen, in memory. Those of a newer paint screen stay.
        if (activeSticker != null && activeSticker.getContext() == this) {
            activeSticker = null;
        }
        for (List<View> stickers : Arrays.asList(placedStickers, removedStickers)) {
            for (int i = stickers.size() - 1; i >= 0; i--) {
                if (stickers.get(i).getContext() == this) stickers.remove(i);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad SDK is told about pause and resume, and the music stops whenever this screen
        // leaves the foreground and starts again when it returns.
        IronSource.onPause(this);
        ApplicationController.stopMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        ApplicationController.startMusic();
    }
}
