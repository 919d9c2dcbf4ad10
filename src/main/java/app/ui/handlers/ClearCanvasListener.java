/*
 * Wipes the page on click: undo and redo history are emptied, the canvas is cleared and redrawn,
 * every placed sticker is taken off the layout, both static sticker lists are emptied, the erase
 * dialog is closed and the trash sound plays when sound is on.
 */
package app.ui.handlers;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.ApplicationController;
import com.nordalor.glitterpokemoncoloringbook.PaintActivity;
import com.nordalor.glitterpokemoncoloringbook.R;

import app.ui.handlers.util.SoundSettings;

// Clear canvas and remove all stickers listener
public class ClearCanvasListener implements View.OnClickListener {

    public final PaintActivity page;

    public ClearCanvasListener(PaintActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        PaintActivity.PaintView paintView = page.paintView;
        paintView.undoHistory.clear();
        paintView.redoHistory.clear();
        // CLEAR mode sets every pixel to transparent.
        paintView.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paintView.invalidate();
        // Views are removed from the layout before the list is cleared, because clearing first
        // would leave them on screen with nothing left to find them by.
        for (int i = 0; i < PaintActivity.placedStickers.size(); i++) {
            page.stickersLayout.removeView(PaintActivity.placedStickers.get(i));
        }
        PaintActivity.placedStickers.clear();
        PaintActivity.removedStickers.clear();
        page.eraseDialog.cancel();
        if (SoundSettings.isSoundOn(page.getApplicationContext())) {
            ApplicationController.playSound(R.raw.trash);
        }
    }
}
