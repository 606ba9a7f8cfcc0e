package app.core;

import java.util.TimeZone;

/** The time zone that network dates are written in (GMT) and the formatter of those dates. */
public final class DateFormats {
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");
    public static final DateFormatter defaultFormatter = new DateFormatter();

    private DateFormats() {
    }
}
