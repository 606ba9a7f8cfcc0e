package app.core;

import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The button of a notification onboarding card (NotificationOnboardingController.createDialog;
 * the card hands it the card and the clicked view). Kind 0 (no notification access) opens the system's
 * notification access settings, where the launcher's listener is switched on again; kind 1 (dots are on
 * but the system's badging is off) opens the notification settings at the badging switch, as the badging
 * dialog's positive button does (ClickActionLambda 12); kind 2 (the listener is broken, "Fix it") shows
 * the notifications-broken help (NotificationBrokenDialog, the controller's entry), which shows at once.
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
        if (kind == 2) {
            NotificationBrokenDialog.INSTANCE.showNotificationBrokenDialog(controller, CompletedContinuation.NO_OP);
            return Unit.INSTANCE;
        }
        NotificationDotsManager manager = (NotificationDotsManager) controller.host;
        Intent intent;
        if (kind == 1) {
            intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
            BundleFactory.putKey(intent, "notification_badging");
        } else {
            intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        }
        AppUtils.startActivitySafely(intent, manager.context, (View) view);
        return Unit.INSTANCE;
    }

    /** Opens the system settings screen of [action] (DialogSuspendLambda 1: the notification access settings). */
    public static void open(android.content.Context context, String action) {
        AppUtils.startActivitySafely(new Intent(action), context, null);
    }
}
