package app.ui.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.nordalor.glitterpokemoncoloringbook.PaintActivity;

// Media scanner listener for saved artwork
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * The page argument is not stored.
     */
    public MediaScanListener(PaintActivity page) {
    }

    /**
     * Scan results, including a null uri, are ignored.
     */
    @Override
    public void onScanCompleted(String str, Uri uri) {
        // Nothing to do when the scan completes
    }
}
