package app.core;

/** Lifecycle callbacks; each does nothing unless the listener overrides it. */
public interface LifecycleListener {

    default void onStart() {
    }

    default void onResume() {
    }

    default void onEnter() {
    }

    default void onExit() {
    }

    default void onEvent() {
    }

    /** The animation that the listener follows has ended. */
    default void onAnimationEnd() {
    }

    /** A widget that was to be added to another stack was rejected (widget stacking is off). */
    default void onWidgetRejected() {
    }
}
