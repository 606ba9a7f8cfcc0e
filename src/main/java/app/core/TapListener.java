package app.core;

import android.view.View;

/** Hands a tap on a view to its click listener. */
public final class TapListener {
    public final View.OnClickListener listener;

    public TapListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
