package app.ui.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.nordalor.glitterpokemoncoloringbook.MainActivity;

// Sound On button click handler
public class SoundOnClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SoundOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while the off view shows, so sound is already off.
        if (activity.soundOffSetting.getVisibility() == View.VISIBLE) {
            // Hiding the off view marks sound as on.
            activity.soundOffSetting.setVisibility(View.GONE);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
            // Nothing plays here; only later taps check this setting.
            editor.putBoolean("sound", true);
            editor.apply();
        }
    }
}
