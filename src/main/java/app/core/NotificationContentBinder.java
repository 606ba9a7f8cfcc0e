package app.core;

/**
 * Fills the notification onboarding dialog's content (NotificationOnboardingAction 0: kind 0, with the notification
 * state; receiver the dialog's content host, argument its content view): the sample home-screen notification card of
 * that layout, which the first commit fills as LambdaDispatcher 0 (the same state, host and view; constructed by no
 * other file): the card fades in with a messaging app's icon and name and the sample sender and message.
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
        return new LambdaDispatcher(0, owner).invoke(receiver, argument);
    }
}
