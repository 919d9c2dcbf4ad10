package com.nordalor.glitterpokemoncoloringbook.StickersAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One placed sticker, laid over the whole page. A drag that starts on the sticker moves it;
 * touches elsewhere go on to the layers below. While in edit it shows a frame.
 */
public class StickerView extends View {

    /**
     * Told when a sticker that is not in edit is touched.
     */
    public interface StickerActionListener {
        void onEdit();
    }

    public Bitmap bitmap;
    public boolean inEdit;
    public StickerActionListener listener;
    /**
     * The sticker's top left corner; it starts centred once the view has a size.
     */
    public float left = Float.NaN, top;
    public float lastX, lastY;
    public final Paint framePaint = new Paint();

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(StickerActionListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (Float.isNaN(left) && bitmap != null) {
            left = (w - bitmap.getWidth()) / 2f;
            top = (h - bitmap.getHeight()) / 2f;
        }
    }

    public RectF bounds() {
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null || Float.isNaN(left)) {
            return;
        }
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            canvas.drawRect(bounds(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null || Float.isNaN(left) || !bounds().contains(event.getX(), event.getY())) {
                    return false;
                }
                if (!inEdit && listener != null) {
                    listener.onEdit();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                left += event.getX() - lastX;
                top += event.getY() - lastY;
                invalidate();
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
