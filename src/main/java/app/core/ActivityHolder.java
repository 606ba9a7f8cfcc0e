package app.core;

/**
 * A holder that the icon size setting resets before it stores a new size (ActionDispatcher8 23): what it held was
 * drawn at the old size. No file shows what it holds, so it keeps one value and reset drops it (a guess).
 */
public final class ActivityHolder {
    public static final ActivityHolder INSTANCE = new ActivityHolder();

    public volatile Object value;

    private ActivityHolder() {
    }

    public void reset() {
        value = null;
    }
}
