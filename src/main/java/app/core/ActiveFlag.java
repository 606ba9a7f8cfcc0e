package app.core;

import android.database.Cursor;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

/**
 * A flag that a dialog, sheet or callback shares with the code that made it, so that a choice or an
 * event seen later can be read back (what a captured Kotlin var is). Callers read it as active
 * (the sticky usage-event and continue-button flags) or as value (switches and one-shot guards).
 * Made with a calendar query's parts, it is also that query's row listener (ShareTarget.update, for
 * UsageReportUploadContinuation 0): each row of ShareTarget.PROJECTION becomes an EventSortKey in events, keyed by
 * the local day of the year (in zone) that the instance starts and ends on and ordered by start day, all day,
 * begin, end and event id; it sets the shared flag and keeps the events as the target's stored events.
 */
public class ActiveFlag extends SharedFlag implements Function1<Cursor, Object> {
    public final SharedFlag rowsSeen;
    public final ShareTarget target;
    public final TimeZone zone;
    public final List<Object> events;

    public ActiveFlag() {
        this(null, null, null, null);
    }

    public ActiveFlag(SharedFlag rowsSeen, ShareTarget target, TimeZone zone, List<Object> events) {
        this.rowsSeen = rowsSeen;
        this.target = target;
        this.zone = zone;
        this.events = events;
    }

    @Override
    public Object invoke(Cursor row) {
        long eventId = row.getLong(0);
        long begin = row.getLong(1);
        long end = row.getLong(2);
        boolean allDay = row.getInt(3) != 0;
        long startDay = dayOfYear(begin);
        long endDay = dayOfYear(end);
        events.add(new EventSortKey(startDay, endDay, Long.MAX_VALUE, begin, end, allDay,
                startDay, allDay, begin, end, eventId));
        rowsSeen.value = true;
        target.storedEvents = events;
        return kotlin.Unit.INSTANCE;
    }

    private long dayOfYear(long time) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(time);
        return CalendarUtils.dayOfYear(calendar);
    }
}
