package app.core;

/**
 * What holds the screen tracker whose state a dialog's dismissal detaches (SelectionHandler 0); the app options
 * sheet's presenter is one (AppOptionsPresenter).
 */
public class ScreenHolder {
    public final Object tracker;

    public ScreenHolder(Object tracker) {
        this.tracker = tracker;
    }
}
