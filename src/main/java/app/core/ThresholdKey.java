package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics flags: registeredFlags lists every LazyFlagCache whose cached value is refreshed
 * together, off the main thread, when one of them is read there (LazyFlagCache.getValue).
 */
public final class ThresholdKey {
    public static final List<LazyFlagCache> registeredFlags = new CopyOnWriteArrayList<>();

    private ThresholdKey() {
    }
}
