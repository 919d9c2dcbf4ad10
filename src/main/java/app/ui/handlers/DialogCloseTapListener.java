/*
 * Same steps as the cancel tap handler: a tap sound when sound is on, then the settings dialog is
 * cancelled.
 */
package app.ui.handlers;

import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.ApplicationController;
import com.nordalor.glitterpokemoncoloringbook.MainActivity;
import com.nordalor.glitterpokemoncoloringbook.R;

import app.ui.handlers.util.SoundSettings;

// Dialog close button tap sound listener
public class DialogCloseTapListener implements View.OnClickListener {

    public final MainActivity activity;

    public DialogCloseTapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SoundSettings.isSoundOn(activity.getApplicationContext())) {
            ApplicationController.playSound(R.raw.tap);
        }
        // Cancelling the shared settingsDialog field closes whichever dialog was last stored
        // there.
        activity.settingsDialog.cancel();
    }
}
