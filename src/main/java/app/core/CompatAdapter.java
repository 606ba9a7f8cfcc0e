package app.core;

import android.view.View;
import android.view.Window;

/**
 * Wraps one helper object, readable as impl or delegate: the insets controller of a window (built
 * from the window and its decor view), or any other helper such as a fling decay Kernel.
 */
public final class CompatAdapter {
    public final Object impl;
    public final Object delegate;

    public CompatAdapter(Window window, View view) {
        this(new ListFactory(window, view));
    }

    public CompatAdapter(Object delegate) {
        this.impl = delegate;
        this.delegate = delegate;
    }
}
