package app.core;

import android.content.Intent;
import android.provider.Settings;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

/**
 * The notification onboarding's steps, launched on its dialog host. Kind 1 is the media player
 * switch turned on without notification access (ToggleMediaAction): it opens the system's
 * notification access settings through the dots manager's context, where the listener is allowed.
 */
public final class ShowDialogCoroutine implements Function2<Object, Object, Object>, SuspendFunction {
    public final NotificationOnboardingController controller;
    public final Object completion;
    public final int kind;

    public ShowDialogCoroutine(NotificationOnboardingController controller, Object completion, int kind) {
        this.controller = controller;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 1) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            controller.delegate.manager.context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
