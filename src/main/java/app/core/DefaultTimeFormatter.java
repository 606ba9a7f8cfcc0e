package app.core;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/** Formats the time of day of an epoch-millisecond instant in the device's 12/24-hour setting. */
public final class DefaultTimeFormatter implements TimeFormatter {
    public final Context context;

    public DefaultTimeFormatter(Context context) {
        this.context = context;
    }

    public String formatTime(long timeMillis) {
        return DateFormat.getTimeFormat(context).format(new Date(timeMillis));
    }
}
