/*
 * Background thread that holds the splash screen while its firstRun flag stays true, then opens
 * MainActivity and finishes the splash.
 */
package app.ui.handlers;

import android.content.Intent;

import com.nordalor.glitterpokemoncoloringbook.MainActivity;
import com.nordalor.glitterpokemoncoloringbook.Splash;

// Splash screen timer and navigation thread
public class SplashTimerThread extends Thread {

    public final Splash splash;

    public SplashTimerThread(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            int elapsed = 0;
            while (splash.firstRun && elapsed < 2000) {
                // One 4000 ms sleep outlasts the 2000 ms limit, so the loop runs at most once:
                // elapsed goes from 0 to 4000 if firstRun still holds.
                sleep(4000);
                if (splash.firstRun) {
                    elapsed += 4000;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early.
        } finally {
            Intent intent = new Intent(splash.getApplicationContext(), MainActivity.class);
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
