/*
 * Tests the splash screen's bounce animation, its progress bar and its hand-off to the home
 * screen, and also the elastic interpolator on its own. The splash test waits in real time,
 * because the switch to the home screen comes from a timer thread: it polls first for the started
 * intent, then for finishing.
 */
package com.nordalor.glitterpokemoncoloringbook;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.animation.Interpolator;

import app.ui.handlers.util.ElasticInterpolator;

import com.nordalor.glitterpokemoncoloringbook.Ui.ProgressBarr;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppCase {

    @Test
    public void splashBouncesShowsFullBarThenOpensHome() throws InterruptedException {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
        Splash splash = controller.get();
        // Checked right after create, so the animation must already be attached before start and
        // resume.
        assertTrue(splash.splashImage.getAnimation().getInterpolator() instanceof ElasticInterpolator);
        controller.start().resume().visible();

        ProgressBarr bar = splash.findViewById(R.id.progresbar);
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        // Six pixels in from the right edge the bar shows its fill colour, and its last column is
        // white.
        assertEquals(Color.parseColor("#FFD09602"), drawn.getPixel(bar.getWidth() - 6, bar.getHeight() / 2));
        assertEquals(Color.WHITE, drawn.getPixel(bar.getWidth() - 1, bar.getHeight() / 2));

        Intent next = null;
        // Up to 80 polls 100 ms apart, about 8 s in all, for the home screen's intent.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(100);
            idle();
            next = nextStarted();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The timer thread finishes the splash right after starting the home screen.
        for (int i = 0; i < 20 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(splash.isFinishing());
    }

    @Test
    public void elasticBounceStartsAtZeroSwingsPastOneAndSettles() {
        // The curve starts at 0 at t=0, rises above 1 somewhere below t=0.2, and ends within 0.01
        // of 1 at t=1.
        Interpolator bounce = new ElasticInterpolator(0.2, 40);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6f);
        float highest = 0f;
        for (float t = 0f; t < 0.2f; t += 0.01f) {
            highest = Math.max(highest, bounce.getInterpolation(t));
        }
        assertTrue(highest > 1f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01f);
    }
}
