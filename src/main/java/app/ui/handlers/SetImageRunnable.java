/*
 * Sets a bitmap on an image view when run; the page argument goes unused.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nordalor.glitterpokemoncoloringbook.PaintActivity;

// Runnable to set bitmap on ImageView
public class SetImageRunnable implements Runnable {

    public final ImageView view;
    public final Bitmap bitmap;

    public SetImageRunnable(PaintActivity page, ImageView imageView, Bitmap bitmap) {
        view = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Android views must be changed on the UI thread, so this must run there.
        view.setImageBitmap(bitmap);
    }
}
