package app.core;

/**
 * A shortcut-making activity as the shortcut picker offers it (one of DefaultShortcutFactory.entries());
 * picking it makes a shortcut from its item (HomeLaunchCoroutine 25).
 */
public final class ShortcutTarget {
    public final Object item;

    public ShortcutTarget(Object item) {
        this.item = item;
    }
}
