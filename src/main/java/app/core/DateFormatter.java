/*
 * Formats dates in a fixed GMT header pattern with US English day and month names, so the output
 * does not change with the device locale.
 */
package app.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats dates the way HTTP headers write them ("Tue, 03 Jun 2025 10:15:30 GMT"), in GMT. */
public class DateFormatter {
    /**
     * SimpleDateFormat is not thread-safe, so each thread builds its own copy on first use and
     * reuses it after that.
     */
    private final ThreadLocal<DateFormat> format = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            dateFormat.setLenient(false);
            dateFormat.setTimeZone(DateFormats.timeZone);
            return dateFormat;
        }
    };

    public String format(Date date) {
        return format.get().format(date);
    }
}
