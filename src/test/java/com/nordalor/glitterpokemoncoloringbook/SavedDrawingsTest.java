/*
 * Tests for the saved-drawing viewer and the gallery of saved drawings. saveDrawing() writes an
 * 8×8 blank PNG into the drawings folder and sets its modified time, which the gallery's
 * newest-first order depends on. show() opens the viewer with a path under the "path_location"
 * extra, the same form the paint screen sends after saving.
 */
package com.nordalor.glitterpokemoncoloringbook;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SavedDrawingsTest extends AppCase {

    static File saveDrawing(String name, long modified) throws IOException {
        File file = new File(Gallery_itmes.getDrawingsFolder(RuntimeEnvironment.getApplication()), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // In the gallery test, times of 1,000,000 and 2,000,000 ms make image2.png the newer file,
        // so it must come first.
        file.setLastModified(modified);
        return file;
    }

    static Saved_items show(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Saved_items.class).putExtra("path_location", path);
        return Robolectric.buildActivity(Saved_items.class, intent).setup().get();
    }

    @Test
    public void savedDrawingShowsSharesAndGoesHome() throws IOException {
        File drawing = saveDrawing("image1.png", 1000);
        Saved_items saved = show("file://" + drawing.getAbsolutePath());
        assertNotNull(saved.boxImage.getDrawable());

        // With no app for image sends, the share tap only shows a toast; once such an app is
        // registered, the tap starts a chooser that wraps an ACTION_SEND whose stream is the same
        // file URI.
        saved.shareLayout.performClick();
        assertEquals("There is no app available for sharing !", lastToast());
        addAppFor(new Intent(Intent.ACTION_SEND).setType("image/*"));
        saved.shareLayout.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + drawing.getAbsolutePath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Back opens the home screen and finishes the viewer.
        saved.backImage.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(saved.isFinishing());
    }

    @Test
    public void emptyPathLeavesImageUnset() {
        // Empty and null paths both leave the image unset; with a null path, sharing starts
        // nothing even though an app could take the image.
        assertNull(show("").boxImage.getDrawable());
        Saved_items noPath = show(null);
        assertNull(noPath.boxImage.getDrawable());
        addAppFor(new Intent(Intent.ACTION_SEND).setType("image/*"));
        noPath.shareLayout.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void collectionListsDrawingsNewestFirstAndOpensTappedOne() throws IOException {
        saveDrawing("image1.png", 1_000_000);
        File newer = saveDrawing("image2.png", 2_000_000);
        Gallery_itmes gallery = Robolectric.buildActivity(Gallery_itmes.class).setup().get();
        idle();
        androidx.recyclerview.widget.RecyclerView list = gallery.findViewById(R.id.choose_draw_recycle);
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 0 holds the newer file.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coloring).performClick();
        Intent open = nextStarted();
        assertEquals(Saved_items.class.getName(), open.getComponent().getClassName());
        assertEquals("file://" + newer.getAbsolutePath(), open.getStringExtra("path_location"));

        gallery.findViewById(R.id.onback).performClick();
        assertTrue(gallery.isFinishing());
    }
}
