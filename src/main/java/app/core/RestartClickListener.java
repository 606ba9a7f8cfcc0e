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
     * Shows the broken-service dialog (DialogHelper.showBrokenDialog) of a title and a text (NotificationBrokenDialog:
     * the "notifications broken" explanation), whose change-settings button opens the sheet of the fixes the text names
     * (battery optimization and autostart) that ClickActionLambda 15 opens with the app's screens and context. Neither
     * host nor the continuation that the caller hands in gets anything from it.
     */
    public static void showDialog(android.content.Context context, DialogHost host, int titleRes, int textRes,
            ToggleContinuation continuation) {
        DialogHelper.showBrokenDialog(context, titleRes, textRes, activity -> {
            new ClickActionLambda(org.koin.java.KoinJavaComponent.get(BatchSettings.class), context, null, 15)
                    .invokeSuspend(kotlin.Unit.INSTANCE);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Kind 20, the advanced settings' restart row ("reload the home screen"): the container's launcher reloader reloads it. */
    @Override
    public void run() {
        if (kind == 20) {
            org.koin.java.KoinJavaComponent.<LauncherReloader>get(LauncherReloader.class).reload();
        }
    }
}
