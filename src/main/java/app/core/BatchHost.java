package app.core;

/**
 * The batched notifications screen as the notification cleaner and its snooze button see it
 * (NotificationCleaner, DialogContinuation): an activity whose work runs in scope, which ends with
 * the activity, and which finishes once a batch is snoozed. The manifest's
 * BatchedNotificationsActivity is this screen.
 */
public abstract class BatchHost extends CompatActivity {
    public final CoroutineJob scope = CoroutineLauncher.mainScope();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scope.cancel(null);
    }
}
