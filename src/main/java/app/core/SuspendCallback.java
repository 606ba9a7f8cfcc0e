package app.core;

/** What a waiting dialog is built with: its title (DialogActionHandler, kind 0). */
public final class SuspendCallback {
    public final CharSequence title;

    public SuspendCallback(CharSequence title) {
        this.title = title;
    }
}
