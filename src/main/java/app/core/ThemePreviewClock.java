package app.core;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * The clock that a theme's preview shows (ThemePreviewAdapter's ClockTime hands on to it): the time of
 * the given clock, written by the widgets' formatter (a TimeTextFormatter) the way the home screen's
 * clock writes it. A preview shows no event beside the time.
 */
public final class ThemePreviewClock {
    public final LocalDateTimeFormatter formatter;
    public final TimeSource clock;
    /** What the preview shows beside the time (an EventInfo): nothing. */
    public final Object second = null;
    /** The job that the theme cards' work runs under (none: each card's work has its own). */
    public final kotlinx.coroutines.Job settingsFlags = null;

    public ThemePreviewClock(LocalDateTimeFormatter formatter, TimeSource clock) {
        this.formatter = formatter;
        this.clock = clock;
    }

    public LocalDateTime currentTime() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(clock.currentTimeMillis()), ZoneId.systemDefault());
    }

    /** The time of day when time is set, else the date. */
    public String label(boolean time) {
        LocalDateTime now = currentTime();
        return time ? LocalDateTimeFormatter.formatTime(formatter, now)
                : ((TimeTextFormatter) formatter).dateFormatter.format(now.toLocalDate());
    }

    public String getSubtitle() {
        return ((TimeTextFormatter) formatter).formatDate(currentTime());
    }

    /** Whether the clock is drawn compact. */
    public boolean isEmpty() {
        return ((TimeTextFormatter) formatter).compact;
    }
}
