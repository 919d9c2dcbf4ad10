/*
 * Robolectric tests that drive the painting screen, and the page grid that opens it, through
 * button clicks and synthetic touches, then read back the paint view's bitmap, tool fields,
 * sticker state, dialogs and started intents. The paint tests call open() before any other helper,
 * since each helper reads the activity it stores in page. stroke() drags along y=15 from x=20 to
 * x=120, and painted() samples (70,15) on that path, so together they tell whether the last stroke
 * left colour there. Placed stickers and the active sticker are static fields of PaintActivity, so
 * placeSticker() detects a new sticker by the list growing.
 */
package com.nordalor.glitterpokemoncoloringbook;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.nordalor.glitterpokemoncoloringbook.StickersAdapter.StickerView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class PaintTest extends AppCase {

    static final String PAGE = "pack_a/pack_a1.png";

    PaintActivity page;

    PaintActivity open() {
        // The page path travels as an extra under a null key, the same key the packs test reads
        // back from the intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class).putExtra(null, PAGE);
        page = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        idle();
        return page;
    }

    static void touch(View view, int action, float x, float y) {
        // Every event, moves included, gets down time 0 and meta state 0; x and y go through
        // unchanged, so callers give them in the target view's own coordinates.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled as soon as dispatch returns, so the view must not keep a reference
        // to it.
        event.recycle();
    }

    static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        // Ten evenly spaced moves end exactly on the target; for stroke() x runs 30, 40, …, 120,
        // and i=5 gives x=70, the column painted() samples.
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    void stroke() {
        drag(page.paintView, 20, 15, 120, 15);
    }

    int painted() {
        // Midpoint of stroke(); 0 means a transparent pixel, so nothing was painted there or it
        // was erased.
        return page.paintView.bitmap.getPixel(70, 15);
    }

    int colour(int texture) {
        // The expected colour is the texture's top-left pixel, decoded from the raw resource on
        // each call.
        return BitmapFactory.decodeResource(page.getResources(), texture).getPixel(0, 0);
    }

    /**
     * Opens the sticker dialog, taps the circle of the item at the given adapter position and
     * returns the sticker that tap adds to the static list.
     */
    StickerView placeSticker(int position) throws InterruptedException {
        page.stickersButton.performClick();
        idle();
        RecyclerView.ViewHolder holder = page.stickersRecycler.findViewHolderForAdapterPosition(position);
        // The size before the tap becomes the new sticker's index in the list.
        int placed = PaintActivity.placedStickers.size();
        holder.itemView.findViewById(R.id.sticker_circle).performClick();
        // Placement can land after the click returns, so this polls up to 100 times, 50 ms apart
        // (about 5 s); if the list never grows, the final get reads past its end.
        for (int i = 0; i < 100 && PaintActivity.placedStickers.size() == placed; i++) {
            Thread.sleep(50);
            idle();
        }
        return (StickerView) PaintActivity.placedStickers.get(placed);
    }

    @Test
    public void packsGridOpensPaintOnTappedPage() throws Exception {
        Module_items packs = Robolectric.buildActivity(Module_items.class).setup().get();
        idle();
        // 54 pages are listed, and the asset for page 54 opens without error, which ties the count
        // to the files.
        assertEquals(54, packs.drawingList.getAdapter().getItemCount());
        packs.getAssets().open("pack_a/pack_a54.png").close();
        // The interstitial is ready before the tap, and the tap must use it up.
        assertTrue(IronSource.isInterstitialReady());

        packs.drawingList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_coloring).performClick();
        // Adapter position 1 opens page 2, so positions map to one-based file numbers.
        assertEquals("pack_a/pack_a2.png", nextStarted().getStringExtra(null));
        assertTrue(ApplicationController.soundPlayer.isPlaying());
        assertFalse(IronSource.isInterstitialReady());

        packs.backButton.performClick();
        assertTrue(packs.isFinishing());
    }

    @Test
    public void strokePaintsAndUndoRedoStepIt() {
        open();
        assertNotNull(page.cartoonImage.getDrawable());
        stroke();
        // Undo brings the sampled pixel back to 0 and redo restores the stroke's colour.
        assertEquals(colour(R.raw.color1), painted());
        page.undoButton.performClick();
        assertEquals(0, painted());
        page.redoButton.performClick();
        assertEquals(colour(R.raw.color1), painted());
    }

    @Test
    public void undoKeepsOnlyTheNewestStates() {
        open();
        // After forty identical strokes the history holds exactly MAX_UNDO_HISTORY entries, which
        // can only hold if the cap is 40 or less; one undo still leaves colour, because the
        // earlier strokes covered the same pixel.
        for (int i = 0; i < 40; i++) {
            stroke();
        }
        assertEquals(PaintActivity.PaintView.MAX_UNDO_HISTORY, page.paintView.undoHistory.size());
        page.undoButton.performClick();
        assertEquals(colour(R.raw.color1), painted());
    }

    @Test
    public void toolsCyclePacksAndPencilSetsWidthAndTexture() {
        open();
        // With zoom and erase switched on, choosing a pack-1 pencil turns both off: erasing stops,
        // drawing resumes and the zoom-out button hides.
        page.zoomInButton.performClick();
        page.eraseActiveButton.performClick();
        page.pack1Button8.performClick();
        assertFalse(page.paintView.eraseMode);
        assertTrue(page.paintView.drawingEnabled);
        assertEquals(View.GONE, page.zoomOutButton.getVisibility());
        // Pack 1 pencils set width 15, pack 2 width 25 and pack 3 width 35; the chosen button is
        // marked selected and tagged 100.
        assertEquals(15f, page.paintView.brushPaint.getStrokeWidth(), 0f);
        assertEquals(R.raw.color8, page.paintView.textureResId);
        assertTrue(page.pack1Button8.isSelected());
        assertEquals(100, page.pack1Button8.getTag());

        // Each tools click shows the next pack's scroll: 1, then 2, then 3, then back to 1 with 3
        // hidden.
        page.toolsButton.performClick();
        assertEquals(View.VISIBLE, page.pack2Scroll.getVisibility());
        page.activeStartButton.performClick();
        assertEquals("Active Stars", lastToast());
        // After the stars toggle, pack 2's third pencil takes the star texture color3_star.
        page.pack2Button3.performClick();
        assertEquals(25f, page.paintView.brushPaint.getStrokeWidth(), 0f);
        assertEquals(R.raw.color3_star, page.paintView.textureResId);

        page.toolsButton.performClick();
        page.activeStartActiveButton.performClick();
        // After activeStartActiveButton, the pack-3 pencil uses the plain color17 texture.
        page.pack3Button17.performClick();
        assertEquals(35f, page.paintView.brushPaint.getStrokeWidth(), 0f);
        assertEquals(R.raw.color17, page.paintView.textureResId);
        page.toolsButton.performClick();
        assertEquals(View.VISIBLE, page.pack1Scroll.getVisibility());
        assertEquals(View.GONE, page.pack3Scroll.getVisibility());
    }

    @Test
    public void eraseClearsPixelsUntilSwitchedOff() {
        open();
        stroke();
        page.eraseActiveButton.performClick();
        assertEquals("Erase Active", lastToast());
        // Erase mode sets width 20, and a stroke over painted pixels leaves them at 0; once erase
        // is disabled, the same stroke paints colour1 again.
        assertEquals(20f, page.paintView.brushPaint.getStrokeWidth(), 0f);
        stroke();
        assertEquals(0, painted());

        page.eraseDisableButton.performClick();
        assertEquals("Erase Disable", lastToast());
        stroke();
        assertEquals(colour(R.raw.color1), painted());
    }

    @Test
    public void zoomStopsDrawingAndLetsLayoutToolsDrag() {
        open();
        // A stroke at y=60 is the reference pixel, which neither zooming in nor zooming out may
        // change.
        drag(page.paintView, 20, 60, 120, 60);
        int before = page.paintView.bitmap.getPixel(70, 60);
        page.zoomInButton.performClick();
        idle();
        assertEquals("Zoom Active", lastToast());
        assertEquals(before, page.paintView.bitmap.getPixel(70, 60));
        stroke();
        // While zoomed in, strokes draw nothing at y=15.
        assertEquals(0, painted());
        // Dragging the tools layout by (30, 20) moves the painting layout 30 in x and the cartoon
        // layout 20 in y.
        drag(page.toolsLayout, 100, 100, 130, 120);
        assertEquals(30f, page.paintingLayout.getTranslationX(), 0.01f);
        assertEquals(20f, page.cartoonLayout.getTranslationY(), 0.01f);

        page.zoomOutButton.performClick();
        idle();
        assertEquals("Zoom Disable", lastToast());
        assertEquals(before, page.paintView.bitmap.getPixel(70, 60));
        // After zoom out the same drag leaves the x translation at 30: it neither adds another 30
        // nor resets to 0.
        drag(page.toolsLayout, 100, 100, 130, 120);
        assertEquals(30f, page.paintingLayout.getTranslationX(), 0.01f);
    }

    @Test
    public void stickerPickerPlacesStickersAndUndoRedoThem() throws InterruptedException {
        open();
        StickerView first = placeSticker(0);
        // The picker lists 80 stickers; picking one closes the dialog and puts the new sticker in
        // edit mode inside stickersLayout.
        assertEquals(80, page.stickersRecycler.getAdapter().getItemCount());
        assertFalse(page.stickersDialog.isShowing());
        assertTrue(first.inEdit);
        assertSame(page.stickersLayout, first.getParent());

        // A second sticker takes edit mode from the first.
        StickerView second = placeSticker(5);
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);
        // Touching a sticker that is not in edit takes edit from the active one.
        float x = first.left + 5, y = first.top + 5;
        touch(first, MotionEvent.ACTION_DOWN, x, y);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        assertSame(first, PaintActivity.activeSticker);

        // Undo detaches the last placed sticker, and redo puts it back into stickersLayout.
        page.undoButton.performClick();
        assertNull(second.getParent());
        page.redoButton.performClick();
        assertSame(page.stickersLayout, second.getParent());

        page.stickersButton.performClick();
        page.stickersDialog.findViewById(R.id.dismiss).performClick();
        assertFalse(page.stickersDialog.isShowing());
    }

    @Test
    public void trashYesClearsAllAndNoKeepsIt() {
        open();
        stroke();
        // The sticker goes into both the layout and the static list, as a placed one would, so the
        // yes path has one to detach.
        StickerView sticker = new StickerView(page);
        page.stickersLayout.addView(sticker);
        PaintActivity.placedStickers.add(sticker);

        page.trashButton.performClick();
        // "No" closes the dialog and keeps the paint.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.no_delete).performClick();
        assertFalse(page.eraseDialog.isShowing());
        assertEquals(colour(R.raw.color1), painted());

        page.trashButton.performClick();
        // "Yes" clears the pixel, the undo history and the static sticker list, and detaches the
        // sticker from its layout.
        page.eraseDialog.findViewById(R.id.yes_delete).performClick();
        assertEquals(0, painted());
        assertTrue(page.paintView.undoHistory.isEmpty());
        assertTrue(PaintActivity.placedStickers.isEmpty());
        assertNull(sticker.getParent());
    }

    @Test
    public void saveWritesPngAndOpensIt() {
        open();
        stroke();
        page.saveButton.performClick();
        // The file sits in the drawings folder under the name the page chose; its (70,15) pixel
        // matches the stroke, so the PNG holds the painted bitmap.
        File saved = new File(Gallery_itmes.getDrawingsFolder(page), page.imageFileName);
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(colour(R.raw.color1), png.getPixel(70, 15));
        Intent next = nextStarted();
        assertEquals(Saved_items.class.getName(), next.getComponent().getClassName());
        assertEquals("file://" + saved.getAbsolutePath(), next.getStringExtra("path_location"));
    }

    @Test
    public void closeFinishes() {
        open();
        page.closeButton.performClick();
        assertTrue(page.isFinishing());
    }
}
