package app.core;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * A tick of the wallpaper crop view's fling (OpcodeTask 27 posts one now and one 160 ms later with the fling's
 * strength, 0 to 1): a haptic tick on the view. No file shows more of it (a guess).
 */
public class WaveRunnable implements Runnable {
    public final Object fragment;
    public final View view;
    public final float strength;

    public WaveRunnable(Object fragment, View view, float strength) {
        this.fragment = fragment;
        this.view = view;
        this.strength = strength;
    }

    @Override
    public void run() {
        if (strength > 0f) {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
    }
}
