package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher for blocking work (kotlinx.coroutines' IO dispatcher) under the name that the
 * purchase controller, the category database runner and the app icon loader use with withContext.
 */
public final class b9QFBBaf5VjS {
    public static final CoroutineDispatcher TmG4syH7bYmrVkluM = Dispatchers.getIO();

    private b9QFBBaf5VjS() {
    }
}
