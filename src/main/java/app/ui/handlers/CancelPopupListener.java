/*
 * Closes the page's sticker dialog on click, with no sound played.
 */
package app.ui.handlers;

import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.PaintActivity;

// Cancel popup button listener
public class CancelPopupListener implements View.OnClickListener {

    public final PaintActivity page;

    public CancelPopupListener(PaintActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // stickersDialog must exist by the time of the click.
        page.stickersDialog.cancel();
    }
}
