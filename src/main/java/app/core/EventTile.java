/*
 * Represents one segment of a calendar event as a sortable tile and builds its displayed text. The
 * constructor stores the event data, segment index and time key, also passing the time key to
 * EventTileBase. buildDisplayText turns the data into an icon-prefixed title and an optional
 * subtitle of times and location, caching the result. Ordering defers to EventTileBase first, then
 * to the event data; equality and hashing go by the event data alone.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

public final class EventTile extends EventTileBase {
    public static final EventTileCompanion Companion = new EventTileCompanion();

    /**
     * Filled by the first buildDisplayText call and returned as is afterwards; setting it back to
     * null forces a rebuild.
     */
    public EventTileText cachedText;

    public final TimeFormatter formatter;

    public final EventData data;

    /**
     * Zero-based index of this tile's segment; buildDisplayText shows it as index plus one.
     */
    public final int segmentIndex;

    public final long timeKey;

    public final int totalSegments;

    public EventTile(TimeFormatter formatter, EventData data, long timeKey, int segmentIndex) {
        super(3, timeKey);
        this.formatter = formatter;
        this.data = data;
        this.timeKey = timeKey;
        this.segmentIndex = segmentIndex;

        totalSegments = data.totalSegments;
    }

    /**
     * Returns the cached text when present, so a later call with a different Context still gets
     * the text built with the first one.
     */
    public final EventTileText buildDisplayText(Context context) {
        EventTileText result = cachedText;

        if (result != null) {
            return result;
        }

        final EventData events = data;

        final CharSequence mainText;
        final Long segmentTimeStart;
        final Long segmentTimeEnd;

        boolean isAllDay = events.allDay;
        boolean helpMarker = events.hasHelp;
        boolean briefcaseMarker = events.isWork;
        Long timeStart = events.start;
        Long timeEnd = events.end;
        int segments = events.lastSegment;
        int segmentIndex = this.segmentIndex;

        String title = events.title;

        // Example: lastSegment 2 and segmentIndex 1 give "Title (2/3)" with neither time, since
        // only the first segment keeps the start and only the last keeps the end; all-day events
        // show no times at all.
        if (segments > 0) {
            // Event split into several segments
            mainText = title + " (" + (segmentIndex + 1) + "/" + (segments + 1) + ")";
            segmentTimeStart = (isAllDay || segmentIndex != 0       ) ? null : timeStart;
            segmentTimeEnd   = (isAllDay || segmentIndex != segments) ? null : timeEnd;
        }
        else {
            mainText = title;
            segmentTimeStart = isAllDay ? null : timeStart;
            segmentTimeEnd   = isAllDay ? null : timeEnd;
        }

        final CharSequence titleWithPrefix;
        // Each marker adds one placeholder character carrying an IconSpan, and a narrow space then
        // separates the icons from the title.
        if (helpMarker || briefcaseMarker) {
            SpannableStringBuilder s = new SpannableStringBuilder();

            if (helpMarker) {
                Drawable icon = context.getDrawable(R.drawable.ic_ip_act_help);
                s.append("\u003F", new IconSpan(icon, 1.8f, true), 0);
            }

            if (briefcaseMarker) {
                Drawable icon = context.getDrawable(R.drawable.ic_ip_act_briefcase);
                s.append("\u003F", new IconSpan(icon, 1.8f, true), 0);
            }

            s.append('\u202F'); // narrow no-break space
            s.append(mainText);

            titleWithPrefix = s;
        }
        else {
            titleWithPrefix = mainText;
        }
        
        String location = events.location;
        boolean hasLocation = !StringUtils.isEmpty(location);
        // With no time to show and no location, the subtitle stays null.
        boolean needSubText = (segmentTimeStart != null) || (segmentTimeEnd != null) || hasLocation;

        final CharSequence subTitle;
        if (needSubText) {
            SpannableStringBuilder s = new SpannableStringBuilder();
            TimeFormatter fmt = this.formatter;

            // Times are formatted through DefaultTimeFormatter, so formatter must be that type or
            // these casts throw ClassCastException. A segment with only an end time, such as the
            // last of a split event, uses the calendar_event_until string instead of a range.
            if ((segmentTimeStart != null) && (segmentTimeEnd != null)) {
                s.append(((DefaultTimeFormatter) fmt).formatTime(segmentTimeStart));
                s.append("\u2013");
                s.append(((DefaultTimeFormatter) fmt).formatTime(segmentTimeEnd));
            }
            else if (segmentTimeStart != null) {
                s.append(((DefaultTimeFormatter) fmt).formatTime(segmentTimeStart));
            }
            else if (segmentTimeEnd != null) {
                s.append(context.getString(R.string.calendar_event_until, ((DefaultTimeFormatter) fmt).formatTime(segmentTimeEnd)));
            }

            // Whenever a start time is shown, an EventTimeText for it follows a middle dot.
            if (segmentTimeStart != null) {
                EventTimeText timeLabel = new EventTimeText(context, segmentTimeStart, 12);
                s.append(context.getString(R.string.middot_with_spaces));
                s.append(timeLabel.build());
            }

            // The location goes on its own line after a location icon.
            if (hasLocation) {
                s.append('\n');
                Drawable icon = context.getDrawable(R.drawable.ic_ip_act_location);
                s.append("\u003F", new IconSpan(icon, 1.8f, true), 0);
                s.append('\u202F'); // narrow no-break space
                s.append(location);
            }

            subTitle = s;
        }
        else {
            subTitle = null;
        }

        result = new EventTileText(titleWithPrefix, subTitle);
        cachedText = result;

        return result;
    }

    @Override
    public final int compareToEvent(EventTileBase other) {
        // EventTileBase's ordering takes precedence; the event fields only break its ties.
        int result = super.compareToEvent(other);
        if (result != 0) {
            return result;
        }

        if (other instanceof EventTile) {
            var a = this.data;
            var b = ((EventTile) other).data;

            // Sorting order:
            //   ① all-day first
            //   ② by start time
            //   ③ by end time
            //   ④ by start day

            result = Boolean.compare(a.allDay, b.allDay);
            // Boolean.compare ranks true above false, so the result is negated: an all-day a
            // against a timed b gives 1, returned as -1, putting a first.
            if (result != 0) {
                return -result;
            }

            result = Equality.compareLong(a.start, b.start);
            if (result != 0) {
                return result;
            }

            result = Equality.compareLong(a.end, b.end);
            if (result != 0) {
                return result;
            }

            result = Equality.compareLong(a.startDay, b.startDay);
            if (result != 0) {
                return result;
            }

            return 0;
        }

        // Reached only for an other that is not an EventTile; the return after it applies only if
        // Requirements.fail returns.
        Requirements.fail("Failed requirement.");
        return 0;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException if other is not an EventTileBase.
        return compareToEvent((EventTileBase) other);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof EventTile) {
            var a = (EventTileBase) other;
            if (a instanceof EventTile) {
                var b = ((EventTile) other).data;
                return Equality.equalEvents(data, b);
            }
            else {
                Requirements.fail("Failed requirement.");
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Based only on data, matching equals, which compares only data.
        return data.hashCode();
    }

    @Override
    public final boolean sameEvent(Object other) {
        // The cast rejects arguments that are not EventTileBase with ClassCastException; other
        // tile types reach Requirements.fail.
        var a = (EventTileBase) other;

        if (a instanceof EventTile) {
            EventData b = ((EventTile) other).data;
            return Equality.equalEvents(data, b);
        }
        else {
            Requirements.fail("Failed requirement.");
        }

        return false;
    }

    @Override
    public final boolean sameStart(Object other) {
        var a = (EventTileBase) other;
        // Matches on startDay alone and returns false, rather than failing, for tiles that are not
        // EventTile.
        return (a instanceof EventTile) && (data.startDay == ((EventTile) other).data.startDay);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.calendar_tile_event;
    }
}
