package app.core;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/**
 * The widgets' date and time formatter, bound as TimeFormatter and LocalDateTimeFormatter. format
 * gives a time of day in the locale's short time format (the clock; when a notification summary
 * arrives), from a local date-time or from epoch milliseconds in the device's zone. It holds the time
 * and date labels of the last update and tells its listeners (the home widgets, as DateDisplay) when
 * they change. It follows the time-zone monitor: each tick, time set or zone change updates the labels to the
 * monitor's local time.
 */
public final class TimeTextFormatter implements TimeFormatter, LocalDateTimeFormatter, TimeListener {
    public DateTimeFormatter dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
    public DateTimeFormatter timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    /** Told when the labels change. */
    public final ListenerList<DateDisplay> listeners = new ListenerList<>();
    /** Whether the widgets show the time in their compact form. */
    public boolean compact;
    /** The time and the date of the last update, formatted. */
    public String timeLabel;
    public String dateLabel;

    /** The time-zone monitor whose time the labels show. */
    public final TimeZoneMonitor monitor;

    public TimeTextFormatter(TimeZoneMonitor monitor) {
        this.monitor = monitor;
        LocalDateTime now = monitor.localTime;
        this.timeLabel = format(now);
        this.dateLabel = formatDate(now);
        monitor.listeners.add(this);
    }

    @Override
    public void onTimeTick() {
        update(monitor.localTime);
    }

    /** The time of day of time. */
    public String format(LocalDateTime time) {
        return timeFormatter.format(time);
    }

    /** The time of day at the instant millis (epoch milliseconds), in the device's time zone. */
    public String format(long millis) {
        return format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    /** The date of time. */
    public String formatDate(LocalDateTime time) {
        return dateFormatter.format(time.toLocalDate());
    }

    /** Takes now as the labels' time and tells the listeners, so the widgets show it. */
    public void update(LocalDateTime now) {
        this.timeLabel = format(now);
        this.dateLabel = formatDate(now);
        for (Object listener : new java.util.ArrayList<>(listeners.items)) {
            ((DateDisplay) listener).onCalendarChanged();
        }
    }
}
