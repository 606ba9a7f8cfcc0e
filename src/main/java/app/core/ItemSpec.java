package app.core;

/**
 * What a dialog sheet with a small icon (SmallImageViewHolder) is made from besides its state: the
 * title that heads it and the source that its tiles follow (handed on to its adapter).
 */
public final class ItemSpec {
    public final CharSequence title;
    public final ClockSource target;

    public ItemSpec(CharSequence title, ClockSource target) {
        this.title = title;
        this.target = target;
    }
}
