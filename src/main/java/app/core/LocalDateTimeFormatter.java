package app.core;

/** Formats dates and times for the widgets; handed out by the container (TimeTextFormatter is bound under it). */
public interface LocalDateTimeFormatter {
}
