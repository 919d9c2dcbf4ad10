/*
 * Turns music off: shows the off view, saves false under the "Music" preference and stops
 * playback.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.ApplicationController;
import com.nordalor.glitterpokemoncoloringbook.MainActivity;

// Music Off button click handler
public class MusicOffClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MusicOffClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while music shows as on, so repeated taps save nothing more.
        if (activity.musicOnSetting.getVisibility() == View.VISIBLE) {
            // Only the off view changes here; the on view keeps its visibility, and the music-on
            // handler reads the off view to tell the state.
            activity.musicOffSetting.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
            editor.putBoolean("Music", false);
            // apply writes the preference in the background without blocking the click.
            editor.apply();
            ApplicationController.stopMusic();
        }
    }
}
