package app.core;

import android.content.SharedPreferences;

/**
 * The two-column layouts on large screens (ServiceFactory3 6 reads both flags and then registers this as the
 * preferences' listener): each flag follows its stored switch, true when it was never written.
 */
public final class LargeScreenLayoutSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    static final String KEY_TWO_COLUMN_LAYOUT = "dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN";
    static final String KEY_HOME_WIDGET_TWO_COLUMNS = "dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN";

    public volatile boolean useTwoColumnLayout;
    public volatile boolean homeWidgetTwoColumns;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (KEY_TWO_COLUMN_LAYOUT.equals(key)) {
            useTwoColumnLayout = preferences.getBoolean(key, true);
        } else if (KEY_HOME_WIDGET_TWO_COLUMNS.equals(key)) {
            homeWidgetTwoColumns = preferences.getBoolean(key, true);
        }
    }
}
