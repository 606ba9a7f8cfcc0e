package app.core;

/**
 * Receives the values a {@link ValueApplier} forwards; each callback does nothing unless the target
 * needs it. release frees what the target holds.
 */
public interface Target2 {
    default void onValueChanged(Object value) {
    }

    default void onValue(Object value) {
    }

    default void onPayloadChanged(Object payload) {
    }

    default void onEnabledChanged(Object enabled) {
    }

    default void onStateAndRequestChanged(Object state, boolean requested) {
    }

    default void onStateChanged(Object state) {
    }

    default void onRequestChanged(Object reason, boolean requested) {
    }

    default void onRestrictionChanged(Object restriction) {
    }

    default void onDerivedStateChanged(Object derivedState) {
    }

    default void onParametersChanged(Object parameters) {
    }

    void release();
}
