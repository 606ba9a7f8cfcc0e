package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Walks the weak references of ActivityRegistry in registration order; callers hold the registry's lock while they
 * iterate and skip the references whose activity is gone.
 */
public final class ActivityIterator implements Iterator<WeakReference<Activity>> {
    private final Iterator<WeakReference<Activity>> references;

    public ActivityIterator(Iterable<WeakReference<Activity>> references) {
        this.references = references.iterator();
    }

    @Override
    public boolean hasNext() {
        return references.hasNext();
    }

    @Override
    public WeakReference<Activity> next() {
        return references.next();
    }
}
