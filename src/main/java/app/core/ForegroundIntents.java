package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

/** Intents to WorkManager's foreground service, with the extras that ShortcutTask's notify intent also carries. */
public final class ForegroundIntents {
    /** Read by ShortcutTask before it builds its notify intent, and not used by it; no other caller names it. */
    public static final int defaultValue = 0;

    private ForegroundIntents() {
    }

    /** Starts the foreground service for the work id with its notification. */
    public static Intent createStartIntent(Context context, GenerationalId id, ForegroundNotification notification) {
        Intent intent = new Intent(context, SystemForegroundService.class);
        intent.setAction("ACTION_START_FOREGROUND");
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
        intent.putExtra("KEY_GENERATION", id.generation);
        intent.putExtra("KEY_NOTIFICATION_ID", notification.notificationId);
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notification.serviceType);
        intent.putExtra("KEY_NOTIFICATION", notification.notification);
        return intent;
    }
}
