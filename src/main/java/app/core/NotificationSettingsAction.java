package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The "change settings" button of the usage breaker's no-notifications dialog (DialogAction 21):
 * opens the system settings where its notifications are turned back on - the usage breaker's
 * channel when the app's notifications are on but the channel is blocked, the app's notification
 * settings otherwise. Given (dialog, view, continuation) as a button's action.
 */
public final class NotificationSettingsAction implements SuspendFunction3 {
    public final NotificationType type;
    public final UsageBreakerNotifier notifier;
    public final Object completion;
    public final int kind;

    public NotificationSettingsAction(NotificationType type, UsageBreakerNotifier notifier, Object completion, int kind) {
        this.type = type;
        this.notifier = notifier;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object viewArg, Object continuation) {
        View view = (View) viewArg;
        String packageName = view.getContext().getPackageName();
        boolean appEnabled = notifier.notifications.services.getValue().notificationManager.areNotificationsEnabled();
        Intent intent = appEnabled
                ? new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, "usage-breaker")
                : new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        AppUtils.startActivitySafely(intent, view.getContext(), view);
        return Unit.INSTANCE;
    }
}
