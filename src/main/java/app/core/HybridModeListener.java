package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.text.AppSettings;
import dralalio.launcher.text.FontLoader;

import org.koin.java.KoinJavaComponent;

/**
 * The setting switch of a settings dialog's toggle, as DialogBuilder.setToggle takes it: called
 * with (scope, wanted state, continuation), it stores the state the user chose under the key that the
 * screens showing the setting read back; kind picks the setting. Kind 2 is the hybrid font mode of the
 * font settings (AppSettings' font preferences), kind 5 the battery on the home screen (SettingsScreen2's
 * preferences), kind 1 the floating button's own icon (FAB_ICON_TYPE 2, else the default 1) and kind 6
 * the weather (both in the app's preferences, from the container). Kind 0 is the calendar dialog's
 * negative button, called with (scope, view, continuation): it turns calendar events off when they are
 * on. No file shows these bodies: each is the plainest its dialog implies (G's take-over bodies for
 * kinds 0, 1 and 6 are folded in here).
 */
public final class HybridModeListener extends SuspendLambdaBase implements SuspendFunction3 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    /** The wanted state of the call being run (kinds other than 0). */
    public boolean value;

    public HybridModeListener(Object target, Continuation2 completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.target = target;
        this.enabled = false;
    }

    /** Kind 0: enabled is the calendar events state when the dialog was built. */
    public HybridModeListener(boolean enabled, ShareTarget shareTarget, Continuation2 completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.target = shareTarget;
        this.enabled = enabled;
    }

    /** The app's preferences, as the container hands them out. */
    private static SharedPreferences appPreferences() {
        return (SharedPreferences) KoinJavaComponent.get(SharedPreferences.class);
    }

    @Override
    public Object invoke(Object receiver, Object argument, Object continuation) {
        HybridModeListener call = kind == 0
                ? new HybridModeListener(enabled, (ShareTarget) target, (Continuation2) continuation, 0)
                : new HybridModeListener(target, (Continuation2) continuation, kind);
        if (argument instanceof Boolean) {
            call.value = (Boolean) argument;
        }
        return call.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        switch (kind) {
            case 0:
                // "Disable" turns the events off; "keep disabled" leaves them off.
                if (enabled) {
                    Strings.putBoolean(appPreferences(), "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
                }
                return Unit.INSTANCE;
            case 1:
                appPreferences().edit().putInt("dralalio.launcher.key.FAB_ICON_TYPE", value ? 2 : 1).apply();
                return Unit.INSTANCE;
            case 2: {
                SharedPreferences preferences = ((FontLoader) ((AppSettings) target).view).preferences;
                Strings.putBoolean(preferences, "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", value);
                return Unit.INSTANCE;
            }
            case 5:
                Strings.putBoolean(((SettingsScreen2) target).preferences, "dralalio.launcher.key.SHOW_BATTERY", value);
                return Unit.INSTANCE;
            case 6:
                Strings.putBoolean(appPreferences(), "dralalio.launcher.key.WEATHER_ENABLED", value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
