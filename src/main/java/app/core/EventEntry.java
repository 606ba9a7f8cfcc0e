package app.core;

import java.util.TimeZone;

/**
 * A calendar event with the local times it starts and ends (start inclusive, end exclusive), as
 * CalendarEventsController finds the events running now: an all-day event's UTC midnights are moved
 * to the local midnights of the same days.
 */
public final class EventEntry {
    public final EventSortKey event;
    public final long start;
    public final long end;

    public EventEntry(EventSortKey event) {
        this.event = event;
        if (event.allDay) {
            TimeZone zone = TimeZone.getDefault();
            this.start = event.begin - zone.getOffset(event.begin);
            this.end = event.end - zone.getOffset(event.end);
        } else {
            this.start = event.begin;
            this.end = event.end;
        }
    }
}
