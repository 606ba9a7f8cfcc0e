package app.core;

import java.util.Objects;

/**
 * A calendar event as the tiles show it. start and end are epoch milliseconds (null when unknown),
 * startDay the day the event starts on, lastSegment the zero-based index of the last day segment of
 * an event that spans several days, and totalSegments the colour that the event's tile is tinted
 * with (0 for the default accent).
 */
public final class EventData {
    public final String title;
    public final String location;
    public final Long start;
    public final Long end;
    public final long startDay;
    public final boolean allDay;
    public final boolean hasHelp;
    public final boolean isWork;
    public final int lastSegment;
    public final int totalSegments;
    /** What an event list keys the event by (WidgetActionHandler2 20): the day it starts on (a guess: no file shows it). */
    public final long key;
    /** What an event list carries for the event (WidgetActionHandler2 19): the event itself (a guess). */
    public final EventData payload;

    public EventData(String title, String location, Long start, Long end, long startDay, boolean allDay,
            boolean hasHelp, boolean isWork, int lastSegment, int totalSegments) {
        this.title = title;
        this.location = location;
        this.start = start;
        this.end = end;
        this.startDay = startDay;
        this.allDay = allDay;
        this.hasHelp = hasHelp;
        this.isWork = isWork;
        this.lastSegment = lastSegment;
        this.totalSegments = totalSegments;
        this.key = startDay;
        this.payload = this;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventData)) {
            return false;
        }
        EventData o = (EventData) other;
        return Objects.equals(title, o.title) && Objects.equals(location, o.location)
                && Objects.equals(start, o.start) && Objects.equals(end, o.end) && startDay == o.startDay
                && allDay == o.allDay && hasHelp == o.hasHelp && isWork == o.isWork
                && lastSegment == o.lastSegment && totalSegments == o.totalSegments;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, location, start, end, startDay, allDay, hasHelp, isWork, lastSegment,
                totalSegments);
    }
}
