package app.core;

/**
 * What a waiting dialog is built with: its title (DialogActionHandler, kind 0). As a stored theme
 * (ThemeMapper): its id, its content, where it came from and when it was made.
 */
public final class SuspendCallback {
    public final CharSequence title;
    public final String id;
    public final LazyTheme content;
    public final ThemeProvenance origin;
    public final long timestamp;

    public SuspendCallback(CharSequence title) {
        this.title = title;
        this.id = null;
        this.content = null;
        this.origin = null;
        this.timestamp = 0L;
    }

    public SuspendCallback(String id, LazyTheme content, ThemeProvenance origin, long timestamp) {
        this.title = null;
        this.id = id;
        this.content = content;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
