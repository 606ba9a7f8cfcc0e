package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * The button of a notification onboarding card (NotificationOnboardingController.createDialog), given the card and
 * the clicked view; kind is the card's MessageKey ordinal. OnboardingAction keeps the onboarding steps' interface
 * (rule 2). No file shows the bodies; each does what its card's texts name:
 * <ul>
 * <li>0 (no notification access: "Notifications on your home screen"), 2 (listener broken: "Fix it"): the system's
 *     notification access settings, where the launcher's listener is granted again.</li>
 * <li>1 ("Enable notification dots", while the system's badging is off): the system's notification settings.</li>
 * </ul>
 */
public final class NotificationCardAction implements Function2<Object, Object, Object> {
    public final NotificationOnboardingController controller;
    public final int kind;

    public NotificationCardAction(NotificationOnboardingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object card, Object view) {
        Context context = view instanceof View ? ((View) view).getContext() : ((NotificationDotsManager) controller.host).context;
        open(context, kind == 1 ? "android.settings.NOTIFICATION_SETTINGS" : Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        return kotlin.Unit.INSTANCE;
    }

    /** Opens a system settings screen by its action, as a new task when the context is no activity. */
    static void open(Context context, String action) {
        Intent intent = new Intent(action);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
