package app.core;

/**
 * A row of the calendar tiles that stands for a time, as a tap on it opens the calendar there (ActionDispatcher8 7):
 * a day's header (TileHeaderItem), whose time is the day's start.
 */
public abstract class CalendarEvent extends EventTileBase {
    public final long startTime;

    public CalendarEvent(int kind, long time) {
        super(kind, time);
        this.startTime = time;
    }
}
