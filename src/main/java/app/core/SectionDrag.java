package app.core;

/** The drag of an item over a section; a section that refuses the drop cancels it (AppShortcutsItem.acceptItem). */
public final class SectionDrag {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
