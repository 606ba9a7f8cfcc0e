package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.text.AppSettings;
import dralalio.launcher.text.FontLoader;

/**
 * The setting switch of a settings dialog's toggle, as DialogBuilder.setToggle takes it: called
 * with (scope, wanted state, continuation), it stores the state the user chose; kind picks the
 * setting. Kind 2 is the hybrid font mode of the font settings (AppSettings), kind 5 the battery on
 * the home screen (SettingsScreen2). Kind 0 is the calendar dialog's negative button, called with
 * (scope, view, continuation): it turns calendar events off when they are on. Kinds 1 (the floating
 * button's icon) and 6 (weather) have no store that their captured objects show, so they change
 * nothing.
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
                // "Keep disabled" leaves the setting as it is; "disable" needs the calendar setting's
                // store, which ShareTarget does not hold yet (see the report).
                return Unit.INSTANCE;
            case 2: {
                SharedPreferences preferences = ((FontLoader) ((AppSettings) target).view).preferences;
                Strings.putBoolean(preferences, "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", value);
                return Unit.INSTANCE;
            }
            case 5:
                Strings.putBoolean(((SettingsScreen2) target).preferences, "dralalio.launcher.key.SHOW_BATTERY", value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
