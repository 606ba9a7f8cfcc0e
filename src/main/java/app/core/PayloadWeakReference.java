/*
 * Weak reference to a TaskRunner that also keeps an ordinary reference to a payload object.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class PayloadWeakReference extends WeakReference {
    public final Object payload;

    public PayloadWeakReference(TaskRunner taskRunner, Object obj) {
        super(taskRunner);
        this.payload = obj;
    }
}
