package app.core;

/**
 * A step of the notification onboarding dialogs (NotificationOnboardingAction), chosen by step: 0, the "disable"
 * dialog's positive button, turns the launcher's notification features off (when they are off already, the button
 * keeps them off); 1, as the legacy notification access dialog closes, opens the system's notification access list
 * that the dialog asked the user to go to; 2, as the notification dots dialog closes, has nothing left to do (its
 * button opened the settings already).
 */
public final class NotificationDialogAction implements SuspendFunction, SuspendFunction3 {
    public final NotificationState owner;
    public final int step;

    public NotificationDialogAction(NotificationState owner, Object completion, int step) {
        this.owner = owner;
        this.step = step;
    }

    /** As a button's click: (scope, view, continuation). */
    @Override
    public Object create(Object scope, Object view, Object continuation) {
        return run();
    }

    /** As a dialog's closed callback: (scope, continuation). */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return run();
    }

    private Object run() {
        if (step == 0) {
            owner.setNotificationsEnabled(false);
        } else if (step == 1) {
            NotificationCardAction.open(owner.getContext(), "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        }
        return Unit.INSTANCE;
    }
}
