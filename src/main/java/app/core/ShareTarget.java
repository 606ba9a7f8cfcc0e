package app.core;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import kotlin.jvm.functions.Function1;

/**
 * The calendar events setting of the home screen: the store behind its dialog's checkbox (the
 * ClipboardStore that DialogBuilder.setCheckbox takes), the permission requester that asks for the
 * calendar, and the controller told when it is turned on.
 */
public class ShareTarget {
    /** The instance columns that the day's event query reads (ActiveFlag reads them in this order). */
    public static final String[] PROJECTION = {CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY};
    /** Only the instances of the calendars that are shown. */
    public static final String SELECTION = CalendarContract.Instances.VISIBLE + " = 1";

    /** The events that the last query gave (its row listener keeps them); shown while the calendar may not be read. */
    public java.util.List<?> storedEvents = new java.util.ArrayList<>();

    public final ClipboardStore checkboxLabel;
    public final Object permissionRequester;
    public final Object controller;

    public ShareTarget(ClipboardStore checkboxLabel, Object permissionRequester, Object controller) {
        this.checkboxLabel = checkboxLabel;
        this.permissionRequester = permissionRequester;
        this.controller = controller;
    }

    /**
     * Opens the calendar events dialog (ChangeHandler: the features screen's calendar switch), as SettingsScreen2's
     * updater does; the container's calendar events setting is a ScopeHolder, whose batch settings show it.
     */
    public void show() {
        new CalendarEventsSetting(this, ((ScopeHolder) this).batch).refresh();
    }

    /** Whether the calendar may not be read: unmet without the READ_CALENDAR permission. */
    public RequirementState getRequirementRegistry() {
        return () -> context().checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Queries the calendar instances from begin to end (the columns of projection, the rows of selection, in
     * sortOrder) and hands each row to listener; a permission taken back meanwhile gives no rows.
     */
    public void update(long begin, long end, String[] projection, String selection, String sortOrder,
                       Function1<? super Cursor, ?> listener) {
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, begin);
        ContentUris.appendId(uri, end);
        Cursor cursor;
        try {
            cursor = context().getContentResolver().query(uri.build(), projection, selection, null, sortOrder);
        } catch (SecurityException e) {
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                listener.invoke(cursor);
            }
        } finally {
            cursor.close();
        }
    }

    private static Context context() {
        return (Context) org.koin.java.KoinJavaComponent.get(Context.class);
    }
}
