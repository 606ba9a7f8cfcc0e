package app.core;

/**
 * Wraps one final reference; the constructor accepts null, since nothing here checks it.
 */
public final class SourceHolder {
    public final CallbackHolder source;
    /** The icon that a shortcut of height 3 shows (ShortcutAction2); null until its builder sets it (guess). */
    public IconSource iconSource;

    public SourceHolder(CallbackHolder holder) {
        this.source = holder;
    }
}
