/*
 * Holds the picture layers and pinch-zooms and drags them as one: a ScaleGestureDetector feeds the
 * scale, single-finger moves feed the offset, and applyTransform copies both onto every child so
 * the layers stay lined up.
 */
package com.nordalor.glitterpokemoncoloringbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the picture's layers. Touches that no layer takes, as while PaintView's drawing is off
 * for zoom, pinch-zoom and drag all the layers together.
 */
public class LayoutTools extends FrameLayout {

    public float scale = 1f;
    public float offsetX, offsetY;
    public float lastX, lastY;
    public final ScaleGestureDetector scaleDetector;

    public LayoutTools(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps to 1x to 4x: at scale 3.5 a pinch factor of 1.5 gives 5.25, which is cut
                // to 4.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                applyTransform();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the layers only with one finger; two fingers pinch.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    applyTransform();
                }
                // The last point is taken on every move, pinch included, so the first drag step
                // after a pinch measures from where the finger is now instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }

    /**
     * Children scale about their own pivot, by default their centre; the offset has no bounds.
     */
    public void applyTransform() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(offsetX);
            child.setTranslationY(offsetY);
        }
    }
}
