package app.core;

import android.util.Log;

/**
 * Screen and interaction analytics: screens opening and closing (with their level and key) and events on a screen
 * (an event type, the screen's level or id, and names). The app's analytics backend is not part of this build, so
 * each event is written to the log.
 */
public final class LauncherApp {
    public static final String TAG = "Analytics";
    public static final LauncherApp INSTANCE = new LauncherApp();
    public static final LauncherApp instance = INSTANCE;

    private LauncherApp() {
    }

    /** A screen event such as "screen_open" or "screen_close" for the screen of that level and key. */
    public static void logEvent(String event, int level, String key) {
        Log.i(TAG, event + " level=" + level + " key=" + key);
    }

    public static void track(String event, int level, String key) {
        logEvent(event, level, key);
    }

    public static void trackScreenEvent(String event, int screenId, String screenName) {
        logEvent(event, screenId, screenName);
    }

    /** An interaction of that type on the screen of that level, with the item's id and the element's name (or null). */
    public static void logEvent(int type, int level, String id, String name) {
        Log.i(TAG, "event type=" + type + " level=" + level + " id=" + id + (name == null ? "" : " name=" + name));
    }

    public static void trackEvent(int type, int screenId, String screenName, String eventName) {
        logEvent(type, screenId, screenName, eventName);
    }
}
