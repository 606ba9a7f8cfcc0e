package app.core;

import android.view.View;

/** Hands a click on a view to its listener; target is what the click confirms (may be null). */
public final class ClickListener {
    public final View.OnClickListener listener;
    public final Object target;

    public ClickListener(View.OnClickListener listener, Object target) {
        this.listener = listener;
        this.target = target;
    }
}
