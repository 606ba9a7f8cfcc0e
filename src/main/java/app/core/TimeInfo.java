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
}
