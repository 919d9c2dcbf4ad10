/*
 * Draws a horizontal bar: a filled rectangle from the left edge whose width is the share
 * curProgress / maxProgress of the view, with the outline painted over it. Each setter redraws.
 */
package com.nordalor.glitterpokemoncoloringbook.Ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar filled to curProgress / maxProgress in the progress colour, outlined in the border colour.
 */
public class ProgressBarr extends View {

    public final Paint fillPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public int maxProgress = 100;
    public int curProgress = 0;

    public ProgressBarr(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With a width of 400, curProgress 30 and maxProgress 120 the fill is 100 px wide;
        // progress above the maximum is held at the full width.
        float width = getWidth() * Math.min(1f, curProgress / (float) maxProgress);
        canvas.drawRect(0, 0, width, getHeight(), fillPaint);
        // The border goes last so it stays on top of the fill.
        canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
    }
}
