/*
 * Callback interface that takes a Deferred item to schedule.
 */
package app.core;

public interface EventListener {
    void schedule(Deferred item);
}
