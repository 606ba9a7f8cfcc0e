package app.core;

import android.content.Context;

import java.util.List;

/**
 * The calendar events running now, and when that may next change (end): the at-a-glance tile shows
 * them, formatted by calendarSource. Two snapshots are equal when their events and end are.
 */
public final class EventSnapshot {

    public final Context context;
    public final TimeFormatter calendarSource;
    public final List events;
    public final long end;

    public EventSnapshot(Context context, TimeFormatter calendarSource, List events, long end) {
        this.context = context;
        this.calendarSource = calendarSource;
        this.events = events;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventSnapshot)) return false;
        EventSnapshot snapshot = (EventSnapshot) other;
        return end == snapshot.end && events.equals(snapshot.events);
    }

    @Override
    public int hashCode() {
        return events.hashCode() * 31 + Long.hashCode(end);
    }

    /**
     * The title of the events shown (the at-a-glance tile's first line): the first running event's, the fourth of
     * the sort values that ReloadCalendarsBlock gives each event.
     */
    public CharSequence title() {
        return events.isEmpty() ? null : (CharSequence) ((EventSortKey) events.get(0)).fourth;
    }

    /**
     * The time text of the events at millis (the tile's second line): the time of day when they may next change, in the
     * calendar formatter's short time format (a guess at what the line says).
     */
    public CharSequence formatAt(long millis) {
        if (calendarSource instanceof TimeTextFormatter) {
            return ((TimeTextFormatter) calendarSource).format(end);
        }
        return java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT)
                .format(java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(end), java.time.ZoneId.systemDefault()));
    }
}
