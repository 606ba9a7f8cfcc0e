package app.core;

import java.time.LocalDateTime;

/**
 * The time and date that a clock shows, with the event line under it (HomeWidgetController for the home
 * screen's clock; ClockTime, under its own method names, for a theme's preview).
 */
public interface TimeInfo {
    LocalDateTime getCurrentTime();

    String getTimeLabel();

    String getDateLabel();

    String getDateText(boolean expanded);

    boolean isShowDate();

    /** What the clock shows beside the time: the next launcher item, the battery and the calendar event. */
    EventInfo getState();

    boolean isCompact();

    /** getCurrentTime under the name the at-a-glance tile calls. */
    default LocalDateTime dateTime() {
        return getCurrentTime();
    }

    /** getState under the name the at-a-glance tile calls. */
    default EventInfo eventInfo() {
        return getState();
    }

    /** The day of the month shown, as text. */
    default String dayNumber() {
        return String.valueOf(getCurrentTime().getDayOfMonth());
    }

    /**
     * Whether the time is shown with an AM/PM marker: the locale's short time format (the one the time label is
     * formatted in, TimeTextFormatter) has one.
     */
    default boolean showAmPm() {
        return java.time.format.DateTimeFormatterBuilder.getLocalizedDateTimePattern(null,
                java.time.format.FormatStyle.SHORT, java.time.chrono.IsoChronology.INSTANCE,
                java.util.Locale.getDefault()).indexOf('a') >= 0;
    }

    /** The AM/PM marker of the time shown, in the default locale; no file shows what the flag changes (unused). */
    default String amPm(boolean flag) {
        return java.time.format.DateTimeFormatter.ofPattern("a", java.util.Locale.getDefault()).format(getCurrentTime());
    }

    /** getCurrentTime under the name the clock tiles call. */
    default LocalDateTime getTime() {
        return getCurrentTime();
    }

    /** Whether the clock shows the time in 24-hour form: no AM/PM marker (showAmPm). */
    default boolean is24HourFormat() {
        return !showAmPm();
    }
}
