package app.ui.handlers.util;

import android.view.animation.Interpolator;

// Elastic bounce for the splash image
public class ElasticInterpolator implements Interpolator {

    public final double amplitude;
    public final double frequency;

    /**
     * The smaller the amplitude, the sooner the bounce dies down; the frequency sets how often it
     * swings around the end value.
     */
    public ElasticInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // 0 at the start, then swings around 1 and settles there.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
