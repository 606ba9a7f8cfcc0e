package app.core;

import java.util.Map;

/**
 * A map that MapHolder copies its entries from.
 */
public final class MapSource {
    public final Map map;

    public MapSource(Map map) {
        this.map = map;
    }
}
