package app.core;

// Базовый интерфейс событий
public interface EventCallbacks {
    /**
     * Every callback is a no-op by default, so implementers override only what they need.
     */
    default void onStart() {}
    default void onStop() {}
    default void onChanged(int id, boolean active) {}
    default void onReset() {}
}
