package app.core;

import java.time.format.DateTimeFormatter;

/** The widgets' date and time formatter, bound as TimeFormatter and LocalDateTimeFormatter. */
public final class TimeTextFormatter implements TimeFormatter, LocalDateTimeFormatter {
    public DateTimeFormatter dateFormatter;
}
