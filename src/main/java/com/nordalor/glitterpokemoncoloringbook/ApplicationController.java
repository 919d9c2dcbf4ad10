package com.nordalor.glitterpokemoncoloringbook;

import android.app.Application;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import app.ui.handlers.ReleasePlayerListener;

/**
 * The application: plays the tap and tool sounds and the background music for every screen.
 */
public class ApplicationController extends Application {

    /**
     * The running application, for the static calls.
     */
    public static ApplicationController instance;
    /**
     * The latest sound; ReleasePlayerListener frees it and clears this when it completes.
     */
    public static MediaPlayer soundPlayer;
    /**
     * The looping background music, made on the first start.
     */
    public static MediaPlayer musicPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void playSound(int res) {
        soundPlayer = MediaPlayer.create(instance, res);
        soundPlayer.setOnCompletionListener(new ReleasePlayerListener());
        soundPlayer.start();
    }

    /**
     * Starts the music when "Music" is on, which it is until the settings switch it off.
     */
    public static void startMusic() {
        if (!PreferenceManager.getDefaultSharedPreferences(instance).getBoolean("Music", true)) {
            return;
        }
        if (musicPlayer == null) {
            musicPlayer = MediaPlayer.create(instance, R.raw.music);
            musicPlayer.setLooping(true);
        }
        musicPlayer.start();
    }

    public static void stopMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }
}
