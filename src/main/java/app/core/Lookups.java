package app.core;

import java.util.Map;

/** Looks values up by key (the app sync's icon override of a package). */
public final class Lookups {
    private Lookups() {
    }

    /** The value of key in map, or null when there is none (or no map). */
    public static Object find(Map map, Object key) {
        return map == null ? null : map.get(key);
    }
}
