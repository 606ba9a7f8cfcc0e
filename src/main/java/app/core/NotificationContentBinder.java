package app.core;

/**
 * Fills the notification onboarding dialog's content (NotificationOnboardingAction 0: kind 0, with the notification
 * state; receiver the dialog's content host, argument its content view): a sample home-screen notification, whose
 * sender and message the layout holds, so there is nothing more to bind.
 */
public final class NotificationContentBinder implements SuspendFunction {
    public final int kind;
    public final NotificationState owner;

    public NotificationContentBinder(int kind, NotificationState owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        return Unit.INSTANCE;
    }
}
