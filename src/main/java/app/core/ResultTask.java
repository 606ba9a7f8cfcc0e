package app.core;

import android.window.OnBackInvokedDispatcher;

import app.core.TebeOnc279wDLDONaj6XRNWDneZ2P;

public final class ResultTask implements SelectionListener {
    public final Result owner;
    public final ChangeListener2 lifecycle;

    public ResultTask(Result owner, ChangeListener2 lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onSelectionChanged(TebeOnc279wDLDONaj6XRNWDneZ2P source, LifecycleEvent event) {
        // Only ON_CREATE does any work, and all other lifecycle events are ignored.
        if (event != LifecycleEvent.ON_CREATE) {
            return;
        }

        OnBackInvokedDispatcher dispatcher = Analytics.getDispatcher(lifecycle);
        Result result = this.owner;
        // The dispatcher is assigned before register runs, so it is in place when the callback is
        // registered.
        result.dispatcher = dispatcher;
        result.register(result.callback);
    }
}
