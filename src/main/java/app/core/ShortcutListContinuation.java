/*
 * Continuation for AppShortcutsItem.buildShortcutList: resuming stores the value in result and
 * calls that method again with this object.
 */
package app.core;

import java.util.List;

public final class ShortcutListContinuation extends ResolvableSource {
    public int state;
    public List stack;
    public Object result;
    public final AppShortcutsItem appShortcuts;

    public ShortcutListContinuation(AppShortcutsItem appShortcuts, ResolvableSource source) {
        super(source);
        this.appShortcuts = appShortcuts;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        // Sets the top bit of state while keeping its lower bits, before re-entry.
        this.state |= Integer.MIN_VALUE;
        return this.appShortcuts.buildShortcutList(null, this);
    }
}
