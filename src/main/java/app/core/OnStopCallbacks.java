/*
 * Holds weakly referenced TaskCallbacks and registers itself with the CallbackRegistry as
 * TaskOnStopCallback. On reset it tells each live callback to stop, then empties the list.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class OnStopCallbacks extends LifecycleCallbackBase {
    public final ArrayList callbacks;

    @Override
    public final void onReset() {
        // One lock on the list covers both the loop and the clear. Size is read first, so
        // callbacks added during the loop are cleared without being called, and collected
        // references are skipped.
        synchronized (this.callbacks) {
            ArrayList list = this.callbacks;
            int size = list.size();
            for (int index = 0; index < size; ++index) {
                Object element = list.get(index);
                TaskCallback it = (TaskCallback) ((WeakReference) element).get();
                if (it != null) {
                    it.onStop();
                }
            }

            OnStopCallbacks onStopCallbacks = this;
            onStopCallbacks.callbacks.clear();
        }
    }

    public OnStopCallbacks(CallbackRegistry registry) {
        super(registry);
        this.callbacks = new ArrayList();
        registry.register("TaskOnStopCallback", this);
    }
}
