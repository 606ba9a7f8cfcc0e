package app.core;

import java.util.ArrayDeque;

/**
 * Recent entries kept in preferences: the entries, the preferences, the key they are stored under and
 * the separator written after each (EmojiTask kind 23 stores them).
 */
public final class RecentQueue {
    public final ArrayDeque entries = new ArrayDeque();
    public final Object prefs;
    public final Object key;
    public final Object separator;

    public RecentQueue(Object prefs, Object key, Object separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
