package app.core;

import android.content.Intent;
import kotlin.coroutines.ContinuationInterceptor;

/**
 * KEY: the context key of a coroutine's dispatcher (its ContinuationInterceptor);
 * batterySettingsIntent: the intent that opens the system's battery usage screen.
 */
public final class RestartClickListener implements Runnable {

    public static final ContinuationInterceptor.Key KEY = ContinuationInterceptor.Key;

    public static Intent batterySettingsIntent() {
        return new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
    }

    /** The shared owner of holders that no adapter owns, such as the loading row of the at-a-glance styles. */
    public static final RestartClickListener INSTANCE = new RestartClickListener();

    /** Which builder this is where one is made by kind (LocationClient's API passes kind 21); 0 for INSTANCE. */
    public final int kind;

    public RestartClickListener() {
        this(0);
    }

    public RestartClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * Shows a dialog of a title and a text through host (NotificationBrokenDialog: the "notifications broken"
     * explanation), closed with Okay or left for the change-settings sheet (battery optimization and autostart, the
     * fixes the text names) that ClickActionLambda 15 opens with the app's screens and context. The continuation that
     * the caller hands in gets no result from it.
     */
    public static void showDialog(android.content.Context context, DialogHost host, int titleRes, int textRes,
            ToggleContinuation continuation) {
        SecretCommandDialogsKt.showDialog(host, dialogContext -> new android.app.AlertDialog.Builder(dialogContext)
                .setTitle(titleRes).setMessage(textRes)
                .setPositiveButton(dralalio.launcher.R.string.button_change_settings, (dialog, which) -> new ClickActionLambda(
                        org.koin.java.KoinJavaComponent.get(BatchSettings.class), context, null, 15).invokeSuspend(kotlin.Unit.INSTANCE))
                .setNegativeButton(dralalio.launcher.R.string.button_okay, null).create());
    }

    /** Kind 20, the advanced settings' restart row ("reload the home screen"): the container's launcher reloader reloads it. */
    @Override
    public void run() {
        if (kind == 20) {
            org.koin.java.KoinJavaComponent.<LauncherReloader>get(LauncherReloader.class).reload();
        }
    }
}
