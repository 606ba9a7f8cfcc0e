package app.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * The purchase card's touch handling (TiltController, with its four touch samples and the screen
 * density). No file shows how a touch tilts the card, so the touch is left to the view (a guess).
 */
public final class TiltTouchListener implements View.OnTouchListener {
    public final TiltController controller;
    public final TouchSample sample;
    public final TouchSample velocitySample;
    public final TouchSample sample2;
    public final TouchSample sample3;
    public final float density;

    public TiltTouchListener(TiltController controller, TouchSample sample, TouchSample velocitySample,
                             TouchSample sample2, TouchSample sample3, float density) {
        this.controller = controller;
        this.sample = sample;
        this.velocitySample = velocitySample;
        this.sample2 = sample2;
        this.sample3 = sample3;
        this.density = density;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
