package app.core;

/** When a grid item's animation starts: its delay in milliseconds (DialogAction's grid animation). */
public final class ItemTiming {
    public final long delay;

    public ItemTiming(long delay) {
        this.delay = delay;
    }
}
