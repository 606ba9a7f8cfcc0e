/*
 * Immutable pair of purchase screen arguments and the ActionSink to call back.
 */
package app.core;

public final class TaskCallbackPair {
    public final PurchaseScreenArgs task;
    public final ActionSink callback;
    public TaskCallbackPair(PurchaseScreenArgs task, ActionSink callback) { this.task = task; this.callback = callback; }
}
