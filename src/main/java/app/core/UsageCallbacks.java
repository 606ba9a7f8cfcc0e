/*
 * Both event hooks default to returning false, so implementers override only those they need.
 */
package app.core;

public interface UsageCallbacks {
    default boolean onSessionEvent(IndirectPointerInputChange indirectPointerInputChange) {
        return false;
    }

    default boolean onUsageEvent(Disposable disposable) {
        return false;
    }
}
