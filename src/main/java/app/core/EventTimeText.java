package app.core;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * The time of an event or a message relative to now ("in 5 min", "2 hr. ago"), as the event tiles
 * and the notification preview show it. Callers pass state 12.
 */
public final class EventTimeText {
    public final Context context;
    public final long timeMillis;
    public final int state;

    public EventTimeText(Context context, long timeMillis, int state) {
        this.context = context;
        this.timeMillis = timeMillis;
        this.state = state;
    }

    public CharSequence build() {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
    }

    public CharSequence format() {
        return build();
    }
}
