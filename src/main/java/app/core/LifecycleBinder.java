/*
 * Reacts to lifecycle events by launching, cancelling and signalling. On `activeState` it launches
 * a job and stores it in the shared holder. On `targetState` it cancels that stored job and clears
 * the slot. On ON_DESTROY it sends Unit to `eventSink`.
 */
package app.core;

public final class LifecycleBinder implements SelectionListener {
    public final LifecycleEvent activeState;
    public final SettingsHolder holder;
    public final TaskScope dispatcher;
    public final LifecycleEvent targetState;
    public final Callback4 eventSink;
    public final Dispatcher3 secondaryDispatcher;
    public final SuspendAction callbacks;

    public LifecycleBinder(LifecycleEvent lifecycleEvent, SettingsHolder settingsHolder, TaskScope taskScope, LifecycleEvent lifecycleEvent2, Callback4 callback4, Dispatcher3 dispatcher2, SuspendAction suspendAction) {
        this.activeState = lifecycleEvent;
        this.holder = settingsHolder;
        this.dispatcher = taskScope;
        this.targetState = lifecycleEvent2;
        this.eventSink = callback4;
        this.secondaryDispatcher = dispatcher2;
        this.callbacks = suspendAction;
    }

    @Override // app.core.SelectionListener
    public final void onSelectionChanged(SelectionInfo owner, LifecycleEvent event) {
        LifecycleEvent lifecycleEvent = this.activeState;
        SettingsHolder settingsHolder = this.holder;
        // The early return means that if `activeState` were ON_DESTROY, nothing would be sent to
        // `eventSink`.
        if (event == lifecycleEvent) {
            settingsHolder.activeState = CoroutineLauncher.launch(this.dispatcher, null, 0, new ItemsFetchAction(this.secondaryDispatcher, this.callbacks, null, 17), 3);
            return;
        } else if (event == this.targetState) {
            LazyScope lazyScope = (LazyScope) settingsHolder.activeState;
            // Skips the cancel when no job is stored, for example when `targetState` arrives
            // before `activeState`.
            if (lazyScope != null) {
                lazyScope.cancel(null);
            }
            settingsHolder.activeState = null;
        }
        // This runs after the `targetState` branch, so if `targetState` is ON_DESTROY the job is
        // cancelled and the signal is still sent.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.eventSink.send(UnitValue.INSTANCE);
        }
    }
}
