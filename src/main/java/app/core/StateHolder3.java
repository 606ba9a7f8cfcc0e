package app.core;

import java.util.HashMap;

/**
 * Mutable holder of a dirty flag, an ItemCounter starting at 0, and a raw HashMap.
 */
public final class StateHolder3 {
    public boolean dirty = false;
    public final ItemCounter counter = new ItemCounter(0);
    public final HashMap entries = new HashMap();
}
