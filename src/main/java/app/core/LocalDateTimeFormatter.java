package app.core;

/** Formats dates and times for the widgets; handed out by the container (TimeTextFormatter is bound under it). */
public interface LocalDateTimeFormatter {
    /** The time of day of time, as formatter (a TimeTextFormatter) formats it. */
    static String formatTime(LocalDateTimeFormatter formatter, java.time.LocalDateTime time) {
        return ((TimeTextFormatter) formatter).format(time);
    }
}
