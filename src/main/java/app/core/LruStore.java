package app.core;

import android.util.LruCache;

/** The recent results of the font cache (DialogAction): a least-recently-used cache of maxSize entries. */
public final class LruStore extends LruCache<Object, Object> {
    public LruStore(int maxSize) {
        super(maxSize);
    }
}
