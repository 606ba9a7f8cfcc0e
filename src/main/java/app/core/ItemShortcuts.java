package app.core;

import java.util.Collections;

/** The shortcuts of an app item as a source knows them (LauncherTaskContinuation 3: the layer names; 9: the pinned shortcuts). */
public final class ItemShortcuts {
    private ItemShortcuts() {
    }

    /** No file shows what a source holds for an item: none (a guess). kind tells the call sites apart. */
    public static Object load(Object source, Object item, int kind) {
        return Collections.emptyList();
    }
}
