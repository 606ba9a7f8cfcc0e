package app.core;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Follows the calendar provider (CalendarContract.CONTENT_URI and below) for a
 * CalendarEventsController: any change there reloads the calendars and their events, on the main
 * thread.
 */
public final class CalendarObserver extends ContentObserver {
    public final CalendarEventsController controller;

    public CalendarObserver(CalendarEventsController controller) {
        super(new Handler(Looper.getMainLooper()));
        this.controller = controller;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.controller.reloadCalendars();
    }
}
