package app.core;

/** Hears changes of settings during onboarding. */
public interface OnboardingEventListener {
    // Implementers name the one hook onKeyChanged, onStateChanged, onSettingsChanged, onEventChanged,
    // onBillingUpdate or onActionStateChanged; each default hands on to the next, so any name reaches
    // the one written.
    default void onKeyChanged(SettingsChangeEvent event) {
        onStateChanged(event);
    }

    default void onStateChanged(SettingsChangeEvent event) {
        onSettingsChanged(event);
    }

    default void onSettingsChanged(SettingsChangeEvent event) {
        onEventChanged(event);
    }

    default void onEventChanged(SettingsChangeEvent event) {
        onBillingUpdate(event);
    }

    default void onBillingUpdate(SettingsChangeEvent event) {
        onActionStateChanged(event);
    }

    default void onActionStateChanged(SettingsChangeEvent event) {
        onKeyChanged(event);
    }
}
