package app.ui.handlers.util;

import android.content.Context;
import android.preference.PreferenceManager;

// Sound setting, stored by the settings dialog's sound buttons
public class SoundSettings {

    /**
     * Reads "sound", the key SoundOffClickListener and SoundOnClickListener write; sound is on
     * until it was switched off.
     */
    public static boolean isSoundOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sound", true);
    }
}
