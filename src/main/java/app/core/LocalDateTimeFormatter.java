package app.core;

/**
 * Formats dates and times for the widgets; handed out by the container (TimeTextFormatter is bound under
 * it). It is the first commit's TimeFormatter under a second name (the calendar controller and the
 * settings screen take the formatter as a TimeFormatter), so it extends it.
 */
public interface LocalDateTimeFormatter extends TimeFormatter {
    /** The time of day of time, as formatter (a TimeTextFormatter) formats it. */
    static String formatTime(LocalDateTimeFormatter formatter, java.time.LocalDateTime time) {
        return ((TimeTextFormatter) formatter).format(time);
    }
}
