package app.core;

/** The settings that the home screen's clock and its calendar line are shown with (CalendarSettingsImpl). */
public interface CalendarSettings {
}
