package app.core;

import java.time.LocalDateTime;

/**
 * The showcase mode of the home screen's clock: while enabled, the clock shows the time given here, a
 * full battery and no calendar event, and steps through the weather's items (HomeWidgetController).
 * It starts off; its change listeners (DateDisplay) hear when it changes.
 */
public final class CalendarSettingsImpl implements CalendarSettings {
    public final ListenerList changeListeners = new ListenerList();
    public boolean enabled;

    /** The time that the clock shows in the showcase mode. */
    public LocalDateTime currentTime() {
        return LocalDateTime.now();
    }
}
