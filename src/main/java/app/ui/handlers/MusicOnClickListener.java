package app.ui.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.ApplicationController;
import com.nordalor.glitterpokemoncoloringbook.MainActivity;

// Music On button click handler
public class MusicOnClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MusicOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while the off view is showing, so a tap in the on state does nothing.
        if (activity.musicOffSetting.getVisibility() == View.VISIBLE) {
            // Removing the off view marks music as on.
            activity.musicOffSetting.setVisibility(View.GONE);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
            editor.putBoolean("Music", true);
            editor.apply();
            ApplicationController.startMusic();
        }
    }
}
