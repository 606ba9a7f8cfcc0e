package app.core;

import kotlin.collections.MapsKt;

/** The capacity that a hash map needs for the expected number of entries (Kotlin's mapCapacity). */
public final class MapSizing {
    private MapSizing() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
