package app.core;

import android.view.View;

/** The second, delayed tick of the crop view's fling (OpcodeTask 27): the same as WaveRunnable. */
public final class WaveDelayedRunnable extends WaveRunnable {
    public WaveDelayedRunnable(Object fragment, View view, float strength) {
        super(fragment, view, strength);
    }
}
