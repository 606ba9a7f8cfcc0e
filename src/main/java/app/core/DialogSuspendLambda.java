package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block over the notification onboarding (launched in its dialog host's scope); kind 1 is the settings
 * sheet's "allow notification access" button (TaskDispatcher3 10): the system's notification access settings, as
 * the no-access card's button opens them (NotificationCardAction 0). No file shows more of it.
 */
public final class DialogSuspendLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final NotificationOnboardingController controller;
    public final int kind;

    public DialogSuspendLambda(NotificationOnboardingController controller, Continuation2 completion, int kind) {
        super(2, completion);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new DialogSuspendLambda(controller, (Continuation2) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        if (kind == 1) {
            NotificationCardAction.open(((NotificationDotsManager) controller.host).context,
                    android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        }
        return Unit.INSTANCE;
    }
}
