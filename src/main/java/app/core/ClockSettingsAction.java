package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Opens the system's date and time settings (the purchase error's hint when the device's clock is off);
 * kind is the span's action kind, as its caller gives it.
 */
public final class ClockSettingsAction implements Function1<View, Object> {
    public final Context context;
    public final int kind;

    public ClockSettingsAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(View view) {
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(intent, context, view);
        return kotlin.Unit.INSTANCE;
    }
}
