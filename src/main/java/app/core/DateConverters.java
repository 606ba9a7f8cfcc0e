package app.core;

import java.util.Date;

/** Turns dates into the text that network headers carry. */
public final class DateConverters {
    private DateConverters() {
    }

    public static String format(Date date) {
        return DateFormats.defaultFormatter.format(date);
    }
}
