/*
 * Holds inserted ContentValues in memory for the provider's life. insert adds the instance columns
 * and notifies observers. query copies the requested columns of every stored row into a
 * MatrixCursor, ignoring selection, arguments and sort order, while delete, update and getType do
 * nothing.
 */
package dralalio.launcher.glance;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the calendar provider that Robolectric lacks. Events inserted are kept; every instance query answers
 * them all, each event once (event_id = its row, begin/end = dtstart/dtend).
 */
public final class TestCalendarProvider extends ContentProvider {
    private final List<ContentValues> events = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids count from 1, so the first insert gets event_id 1 and a Uri ending in /1; the
        // caller's own ContentValues object is changed in place.
        values.put(CalendarContract.Instances.EVENT_ID, events.size() + 1L);
        values.put(CalendarContract.Instances.BEGIN, values.getAsLong(CalendarContract.Events.DTSTART));
        values.put(CalendarContract.Instances.END, values.getAsLong(CalendarContract.Events.DTEND));
        events.add(values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, events.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues event : events) {
            Object[] row = new Object[projection.length];
            // A column the event never had comes back as null.
            for (int i = 0; i < row.length; i++) row[i] = event.get(projection[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
