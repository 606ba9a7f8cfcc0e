package app.core;

import java.util.LinkedHashMap;

/** The events of the loaded item stacks: the stacks that are loaded, by key. */
public class ItemEventBus {
    public final LinkedHashMap loadedItems = new LinkedHashMap();
}
