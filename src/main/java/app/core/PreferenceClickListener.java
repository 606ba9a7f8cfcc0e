package app.core;

import android.content.SharedPreferences;

/**
 * The positive button of a widget option dialog: it switches one widget preference to its other
 * value. Kind 0 is filling the screen with the widget stack, kind 1 swapping the clock with the
 * widget, kind 2 two widget columns on large screens (on by default).
 */
public final class PreferenceClickListener extends SuspendLambdaBase implements SuspendFunction3 {
    public final int kind;
    public final SharedPreferences preferences;

    public PreferenceClickListener(SharedPreferences preferences, Continuation2 continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.preferences = preferences;
    }

    /** A click: the dialog and the button view are not read; the continuation runs a fresh frame. */
    @Override
    public final Object executeWith(Object dialog, Object view, Object continuation) {
        return new PreferenceClickListener(preferences, (Continuation2) continuation, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        String key;
        boolean defaultValue;
        switch (kind) {
            case 0:
                key = "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN";
                defaultValue = false;
                break;
            case 1:
                key = "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET";
                defaultValue = false;
                break;
            default:
                key = "dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN";
                defaultValue = true;
                break;
        }
        preferences.edit().putBoolean(key, !preferences.getBoolean(key, defaultValue)).apply();
        return Unit.INSTANCE;
    }
}
