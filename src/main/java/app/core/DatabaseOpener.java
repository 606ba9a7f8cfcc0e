package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's database access as the DI container hands it to the loaders (AppSearchController, BatchLoader): the
 * hashes of the batches seen lately, with when each was seen, shared by every loader's HashTracker.
 */
public final class DatabaseOpener {
    public final Map<Integer, Long> seenHashCache = new LinkedHashMap<>();
}
