package app.ui.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.ApplicationController;
import com.nordalor.glitterpokemoncoloringbook.MainActivity;
import com.nordalor.glitterpokemoncoloringbook.R;

// Sound Off button click handler
public class SoundOffClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SoundOffClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while sound shows as on.
        if (activity.soundOnSetting.getVisibility() == View.VISIBLE) {
            // The tap plays before the preference is turned off, so this last click still makes a
            // sound.
            ApplicationController.playSound(R.raw.tap);
            activity.soundOffSetting.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
            // The key "sound" is lowercase, unlike "Music"; readers must use the same spelling.
            editor.putBoolean("sound", false);
            editor.apply();
            handleBack();
        }
    }

    /**
     * Stops and releases the tap player while it plays; the home screen's back hands over to
     * this too.
     */
    public static void handleBack() {
        if (ApplicationController.soundPlayer != null && ApplicationController.soundPlayer.isPlaying()) {
            ApplicationController.soundPlayer.stop();
            ApplicationController.soundPlayer.reset();
            ApplicationController.soundPlayer.release();
        }
    }
}
