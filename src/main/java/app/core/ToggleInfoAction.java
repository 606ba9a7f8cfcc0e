package app.core;

/**
 * The notification onboarding dialog's toggle (NotificationOnboardingAction 0; kind 0): called with the dialog's scope
 * and the state chosen, it turns the launcher's notification features on or off.
 */
public final class ToggleInfoAction implements SuspendFunction3 {
    public final NotificationState owner;
    public final int kind;

    public ToggleInfoAction(NotificationState owner, Object completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object enabled, Object continuation) {
        owner.setNotificationsEnabled((Boolean) enabled);
        return Unit.INSTANCE;
    }
}
