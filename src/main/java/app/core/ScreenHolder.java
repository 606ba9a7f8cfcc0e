package app.core;

/** What holds the screen tracker whose state a dialog's dismissal detaches (SelectionHandler 0). */
public final class ScreenHolder {
    public final Object tracker;

    public ScreenHolder(Object tracker) {
        this.tracker = tracker;
    }
}
