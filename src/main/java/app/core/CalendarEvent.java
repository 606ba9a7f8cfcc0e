package app.core;

/** A calendar event as the glance shows it: its title and start time (ms since the epoch). */
public final class CalendarEvent {
    public final String title;
    public final long startTime;

    public CalendarEvent(String title, long startTime) {
        this.title = title;
        this.startTime = startTime;
    }
}
