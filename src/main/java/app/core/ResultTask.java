/*
 * Registers the owner's back callback once the activity is created. On ON_CREATE it fetches the
 * activity's OnBackInvokedDispatcher, stores it on the owner and registers the owner's callback;
 * every other event is ignored.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class ResultTask implements SelectionListener {
    public final PlatformBackDispatcher owner;
    public final Activity lifecycle;

    public ResultTask(PlatformBackDispatcher owner, Activity lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onSelectionChanged(SelectionInfo source, LifecycleEvent event) {
        if (event != LifecycleEvent.ON_CREATE) {
            return;
        }

        OnBackInvokedDispatcher dispatcher = Analytics.getDispatcher(lifecycle);
        PlatformBackDispatcher result = this.owner;
        result.dispatcher = dispatcher;
        result.register(result.callback);
    }
}
