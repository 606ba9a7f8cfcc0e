package app.core;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.Map;

/**
 * Tells whether a batch (by its hash) was seen within the last timeoutMillis, and notes it as seen now. At most
 * capacity hashes are kept; the oldest goes first.
 */
public final class HashTracker {
    public final Map<Integer, Long> seen;
    public final int capacity;
    public final long timeoutMillis;

    public HashTracker(Map<Integer, Long> seen, int capacity, long timeoutMillis) {
        this.seen = seen;
        this.capacity = capacity;
        this.timeoutMillis = timeoutMillis;
    }

    public boolean contains(int hash) {
        long now = SystemClock.elapsedRealtime();
        synchronized (seen) {
            Long last = seen.remove(hash);
            seen.put(hash, now);
            if (seen.size() > capacity) {
                Iterator<Integer> oldest = seen.keySet().iterator();
                oldest.next();
                oldest.remove();
            }
            return last != null && now - last <= timeoutMillis;
        }
    }
}
