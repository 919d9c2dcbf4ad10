package com.nordalor.glitterpokemoncoloringbook.Ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shrinks while it is pressed and springs back when let go.
 */
public class ButtonAnim extends AppCompatButton {

    public ButtonAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.9f : 1.0f;
        animate().scaleX(scale).scaleY(scale).setDuration(50).start();
    }
}
