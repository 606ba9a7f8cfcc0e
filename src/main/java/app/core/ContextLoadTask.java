/*
 * Callable that loads a resource by id and name through ResourceLoader. It prefers the weakly held
 * context and uses the strongly held fallback once that reference has been cleared.
 */
package app.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ContextLoadTask implements Callable {
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int resourceId;
    public final String resourceName;

    public ContextLoadTask(WeakReference weakReference, Context context, int i, String str) {
        this.contextRef = weakReference;
        this.fallbackContext = context;
        this.resourceId = i;
        this.resourceName = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The weak reference can already be cleared by garbage collection, and in that case the
        // fallback context is passed on instead of null.
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            context = this.fallbackContext;
        }
        return ResourceLoader.loadResource(this.resourceId, context, this.resourceName);
    }
}
