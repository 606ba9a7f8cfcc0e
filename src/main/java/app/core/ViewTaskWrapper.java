package app.core;

import android.view.View;

/**
 * The soft-keyboard controller of a view on API 30 and above (ContentHelper kind 7 picks it there):
 * the view whose window the keyboard belongs to. kind tells the call sites apart.
 */
public final class ViewTaskWrapper {
    public final int kind;
    public View view;

    public ViewTaskWrapper(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
