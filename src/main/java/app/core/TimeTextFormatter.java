package app.core;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/**
 * The widgets' date and time formatter, bound as TimeFormatter and LocalDateTimeFormatter. format
 * gives a time of day in the locale's short time format (the clock; when a notification summary
 * arrives), from a local date-time or from epoch milliseconds in the device's zone.
 */
public final class TimeTextFormatter implements TimeFormatter, LocalDateTimeFormatter {
    public DateTimeFormatter dateFormatter;

    public String format(LocalDateTime time) {
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(time);
    }

    public String format(long epochMillis) {
        return format(LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault()));
    }
}
