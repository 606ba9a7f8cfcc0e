package app.core;

import androidx.collection.SimpleArrayMap;

/**
 * A map kept in two sorted arrays (androidx's SimpleArrayMap), made with its initial capacity;
 * indexOf is its indexOfKey. CrashlyticsHolder keeps the animation record of each view holder in
 * one; FrameScheduler holds one.
 */
public final class FrameTick extends SimpleArrayMap<Object, Object> {
    public FrameTick(int capacity) {
        super(capacity);
    }

    public int indexOf(Object key) {
        return indexOfKey(key);
    }
}
