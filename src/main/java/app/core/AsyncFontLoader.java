package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Loads fonts that can't be had at once: their results go into cache; the loads run in scope. */
public final class AsyncFontLoader {
    public final FontCache cache;
    public final CoroutineScope scope;

    public AsyncFontLoader(FontCache cache, CoroutineScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}
