package app.ui.handlers;

import com.nordalor.glitterpokemoncoloringbook.PaintActivity;
import com.nordalor.glitterpokemoncoloringbook.StickersAdapter.StickerView;

// Sticker action listener bound to a page and a sticker view
public class StickerInteractionListener implements StickerView.StickerActionListener {

    /**
     * Keeps the page and sticker view it was created for, so a callback can reach both.
     */
    public final PaintActivity page;
    public final StickerView view;

    public StickerInteractionListener(PaintActivity page, StickerView stickerView) {
        this.page = page;
        view = stickerView;
    }

    /**
     * Takes edit from the active sticker and gives it to this listener's view.
     */
    @Override
    public void onEdit() {
        PaintActivity.clearStickerEdit();
        PaintActivity.activeSticker = view;
        view.setInEdit(true);
    }
}
