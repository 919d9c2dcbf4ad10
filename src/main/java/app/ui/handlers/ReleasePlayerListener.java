/*
 * Frees a finished media player and clears the shared soundPlayer field.
 */
package app.ui.handlers;

import android.media.MediaPlayer;

import com.nordalor.glitterpokemoncoloringbook.ApplicationController;

// Releases the player once playback completes
public final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {

    public ReleasePlayerListener() {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
        // Setting the field to null lets handleBack's null check skip the released player.
        ApplicationController.soundPlayer = null;
    }
}
