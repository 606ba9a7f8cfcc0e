package app.core;

/**
 * The soft-keyboard controller of a view on API 30 and above (ContentHelper kind 7 picks it there):
 * the view whose window the keyboard belongs to. kind tells the call sites apart.
 */
public final class ViewTaskWrapper {
    public final int kind;
    public android.view.View view;

    public ViewTaskWrapper(int kind, android.view.View view) {
        this.kind = kind;
        this.view = view;
    }
}
