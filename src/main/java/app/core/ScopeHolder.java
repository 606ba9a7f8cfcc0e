package app.core;

/**
 * The calendar widget's surroundings: the scope its jobs run in, the onboarding controller and
 * permission requester it asks, and the batch settings it reads variants from. It is the calendar
 * events setting that SettingsScreen2 and the calendar dialogs name ShareTarget (one object: its
 * permissions and onboarding are ShareTarget's permissionRequester and controller).
 */
public class ScopeHolder extends ShareTarget {
    public static final Companion Companion = new Companion();

    public final CoroutineScope scope;

    public final Object onboarding;

    public final Object permissions;

    public final BatchSettings batch;
    /** What the hourly forecast is built with (HomeWidgetController 245); no file sets it. */
    public HourlyConfig hourlyConfig;

    /** purchases: the container's purchase controller, the source of the calendar dialog's checkbox (ShareTarget). */
    public ScopeHolder(CoroutineScope scope, Object onboarding, Object permissions, BatchSettings batch, ClipboardStore purchases) {
        super(purchases, permissions, onboarding);
        this.scope = scope;
        this.onboarding = onboarding;
        this.permissions = permissions;
        this.batch = batch;
    }

    /**
     * The calendar's events of the next hours for the agenda's list (HourlyForecastJob, which asks only while the
     * calendar may be read): one tile each, from the calendar provider's visible instances of the calendars that
     * CALENDAR_ID_FILTER does not hide (as the glance's own load), its times in the device's 12/24-hour format.
     */
    public java.util.List<EventTile> loadHourly(int hours) {
        android.content.Context context = org.koin.java.KoinJavaComponent.get(android.content.Context.class);
        long now = System.currentTimeMillis();
        android.net.Uri.Builder uri = android.provider.CalendarContract.Instances.CONTENT_URI.buildUpon();
        android.content.ContentUris.appendId(uri, now);
        android.content.ContentUris.appendId(uri, now + hours * 3_600_000L);
        String[] projection = {android.provider.CalendarContract.Instances.TITLE,
                android.provider.CalendarContract.Instances.EVENT_LOCATION, android.provider.CalendarContract.Instances.BEGIN,
                android.provider.CalendarContract.Instances.END, android.provider.CalendarContract.Instances.ALL_DAY,
                android.provider.CalendarContract.Instances.CALENDAR_ID};
        java.util.Set<String> hidden = org.koin.java.KoinJavaComponent.<android.content.SharedPreferences>get(android.content.SharedPreferences.class)
                .getStringSet("dralalio.launcher.key.CALENDAR_ID_FILTER", java.util.Collections.emptySet());
        DefaultTimeFormatter formatter = new DefaultTimeFormatter(context);
        java.util.ArrayList<EventTile> tiles = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = context.getContentResolver().query(uri.build(), projection,
                android.provider.CalendarContract.Instances.VISIBLE + " = ?", new String[] {"1"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (hidden.contains(String.valueOf(cursor.getLong(5)))) continue;
                long begin = cursor.getLong(2);
                java.util.Calendar day = java.util.Calendar.getInstance();
                day.setTimeInMillis(begin);
                CalendarUtils.truncateToDay(day);
                String title = cursor.getString(0);
                EventData event = new EventData(title != null ? title : "", cursor.getString(1), begin, cursor.getLong(3),
                        day.getTimeInMillis(), cursor.getInt(4) != 0, false, false, 0, 0);
                tiles.add(new EventTile(formatter, event, begin, 0));
            }
        }
        return tiles;
    }

    /** Calendar helpers; callers reach them through ScopeHolder.Companion. */
    public static final class Companion {
    }
}
