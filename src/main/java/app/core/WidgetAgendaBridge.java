package app.core;

/**
 * The agenda widget's bridge (CalculatorDispatcher kind 9): the side bar, the task executor, the
 * widget state and the dispatchers. Its callers read none of its members yet.
 */
public final class WidgetAgendaBridge {
    public final SidebarManager sidebarManager;
    public final TaskExecutor executor;
    public final WidgetStateStore stateStore;
    public final DispatcherProvider dispatchers;

    public WidgetAgendaBridge(SidebarManager sidebarManager, TaskExecutor executor, WidgetStateStore stateStore, DispatcherProvider dispatchers) {
        this.sidebarManager = sidebarManager;
        this.executor = executor;
        this.stateStore = stateStore;
        this.dispatchers = dispatchers;
    }
}
