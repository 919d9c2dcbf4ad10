/*
 * Closes the page's erase dialog on click, then plays the tap sound when the sound setting is on.
 */
package app.ui.handlers;

import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.ApplicationController;
import com.nordalor.glitterpokemoncoloringbook.PaintActivity;
import com.nordalor.glitterpokemoncoloringbook.R;

import app.ui.handlers.util.SoundSettings;

// Cancel dialog listener
public class CancelDialogListener implements View.OnClickListener {

    public final PaintActivity page;

    public CancelDialogListener(PaintActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // The page's eraseDialog must be set before any click, since cancel is called on it
        // directly.
        page.eraseDialog.cancel();
        if (SoundSettings.isSoundOn(page.getApplicationContext())) {
            ApplicationController.playSound(R.raw.tap);
        }
    }
}
