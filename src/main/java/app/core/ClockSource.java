package app.core;

/**
 * A source of time and settings state that services follow; the time zone monitor is one. {@link #attach}
 * subscribes a listener to the changes the source reports.
 */
public interface ClockSource {
    /** Adds a listener for the changes this source reports; a source that reports none keeps no listeners. */
    default void register(OnboardingEventListener listener) {
    }

    /** The licence state that the source reads (WidgetCreator's widget stacking); a source that reads none reports the unpaid one. */
    default LauncherSettingsHolder.State currentSettings() {
        return LauncherSettingsHolder.UNPAID;
    }

    static void attach(ClockSource source, OnboardingEventListener listener) {
        source.register(listener);
    }
}
