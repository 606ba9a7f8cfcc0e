package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.text.CustomFontPresenter;
import dralalio.launcher.text.FontLoader;

import org.koin.java.KoinJavaComponent;

/**
 * The settings dialogs' switches (DialogBuilder.setToggle's listener, told the state chosen: its second argument) and
 * the calendar events dialog's disable button; kind picks the setting, captured holds what the dialog was built with.
 * Each writes the key that the screens showing the setting read back (HomeFeaturesScreen, HomeWidgetController,
 * TileActionReference, the font dialog): 0 calendar events off (the button; only while they are on), 1 the floating
 * button's own icon (FAB_ICON_TYPE 2, else the default 1), 2 the custom font's hybrid mode (in the font settings'
 * preferences), 5 the battery, 6 the weather. No file shows these bodies: each is the plainest its dialog implies.
 */
public final class HybridModeListener implements SuspendFunction3 {
    public final Object captured;
    public final boolean enabled;
    public final int kind;

    public HybridModeListener(Object captured, Continuation2 completion, int kind) {
        this(false, captured, completion, kind);
    }

    public HybridModeListener(boolean enabled, Object captured, Continuation2 completion, int kind) {
        this.enabled = enabled;
        this.captured = captured;
        this.kind = kind;
    }

    private static SharedPreferences appPreferences() {
        return (SharedPreferences) KoinJavaComponent.get(SharedPreferences.class);
    }

    @Override
    public Object invoke(Object scope, Object state, Object continuation) {
        boolean on = Boolean.TRUE.equals(state);
        switch (kind) {
            case 0:
                // "Disable" turns the events off; "keep disabled" leaves them off.
                if (enabled) {
                    appPreferences().edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false).apply();
                }
                break;
            case 1:
                appPreferences().edit().putInt("dralalio.launcher.key.FAB_ICON_TYPE", on ? 2 : 1).apply();
                break;
            case 2: {
                SharedPreferences fontPreferences = ((FontLoader) ((CustomFontPresenter) captured).view).preferences;
                fontPreferences.edit().putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", on).apply();
                break;
            }
            case 5:
                appPreferences().edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", on).apply();
                break;
            case 6:
                appPreferences().edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", on).apply();
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
