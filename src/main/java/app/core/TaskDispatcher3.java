/*
 * Packs fourteen numbered actions and a default into one suspend-lambda class, chosen by kind and
 * applied to the captured target. invokeWith builds a fresh instance with the same kind and target
 * plus the given continuation, then calls invoke with Unit; its receiver and argument are not
 * used. invoke first passes its result to AppUtils.throwIfFailed. It then casts target to the type
 * that kind expects and runs that action. Every kind returns Unit except kind 4, which returns a
 * CaseResult or null.
 */
package app.core;

import android.content.SharedPreferences;

import java.io.File;
import java.util.UUID;

public final class TaskDispatcher3 extends SuspendLambdaBase implements SuspendFunction3, SuspendFunction {
    /**
     * Picks the branch in both invoke methods. Any value outside 0–13 falls to the Task default,
     * and invokeWith rebuilds such instances with kind 14.
     */
    public final int kind;
    /**
     * Must be of the type its kind casts to; otherwise invoking throws ClassCastException.
     */
    public final Object target;

    public TaskDispatcher3(Object target, Continuation2 continuation2, int kind) {
        super(3, continuation2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object result) {
        // Stays null only when kind 4 meets a marker that is neither empty nor indexed.
        CaseResult caseResult = null;
        // Defaults to 0, so an EmptyMarker yields CaseResult(0).
        int index = 0;
        Object captured = this.target;
        Unit unit = Unit.INSTANCE;
        // Each kind runs the action bound to its captured object.
        switch (this.kind) {
            case 0:
                // Each branch starts with this check, so a failed result is thrown before any side
                // effect runs.
                AppUtils.throwIfFailed(result);
                FavoritesOnboardingStep favoritesOnboardingStep = (FavoritesOnboardingStep) captured;
                int noFlags = FavoritesOnboardingStep.NO_FLAGS;
                favoritesOnboardingStep.addSettingsShortcutIfNeeded();
                // The base confirm, as the step's onConfirm calls it (super.onConfirm): the step closes, its picks kept.
                favoritesOnboardingStep.confirmSelection(null);
                ActionHost clickListener = favoritesOnboardingStep.listener;
                // The analytics event and callArgs.run happen only when the step has a listener. A
                // listener without callArgs still tracks the event.
                if (clickListener != null) {
                    Analytics analytics = Analytics.instance;
                    EventCategory eventCategory = EventCategory.SELECTION;
                    analytics.getClass();
                    Analytics.track(5, 4, "select_favorites", "button_confirm");
                    CallArgs callArgs = (CallArgs) clickListener.callArgs;
                    if (callArgs != null) {
                        callArgs.run();
                    }
                }
                return unit;
            case 1:
                AppUtils.throwIfFailed(result);
                ((OnboardingController) ((ControllerHolder) captured).controller).setFlag(true, 8L);
                return unit;
            case 2:
                AppUtils.throwIfFailed(result);
                ((OnboardingController) ((ShareTarget) captured).controller).setFlag(true, 2L);
                return unit;
            case 3:
                AppUtils.throwIfFailed(result);
                UsageIdHolder usageIdHolder = (UsageIdHolder) captured;
                // The new id and its generation time are stored together in one editor. apply
                // writes them asynchronously.
                UUID randomUUID = UUID.randomUUID();
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor editor = usageIdHolder.preferences.edit();
                editor.putString("dralalio.launcher.key.USAGE_ID", randomUUID.toString());
                editor.putLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", currentTimeMillis);
                editor.apply();
                // The in-memory id is updated at once, so readers see it without waiting for the
                // preference write.
                usageIdHolder.usageId = randomUUID;
                return unit;
            case 4:
                AppUtils.throwIfFailed(result);
                Marker marker = ((TileRequest) captured).marker;
                // EmptyMarker gives index 0 and IndexedMarker gives its own index; for example,
                // index 3 gives CaseResult(3). Any other marker reports an error and returns null.
                if (!(marker instanceof EmptyMarker)) {
                    if (marker instanceof IndexedMarker) {
                        index = ((IndexedMarker) marker).index;
                    } else {
                        ErrorLog.report();
                        return caseResult;
                    }
                }
                caseResult = new CaseResult(index);
                return caseResult;
            case 5:
                AppUtils.throwIfFailed(result);
                ((ApiHolder) captured).network.openNetworkSettings();
                return unit;
            case 6:
                AppUtils.throwIfFailed(result);
                // The boolean from delete is ignored. A SecurityException is logged instead of
                // thrown, so this branch still returns Unit.
                try {
                    ((File) captured).delete();
                } catch (SecurityException e) {
                    ErrorLogger.log(e);
                }
                return unit;
            case 7:
                AppUtils.throwIfFailed(result);
                SamsungGestureHolder samsungGestureHolder = (SamsungGestureHolder) captured;
                // Clears both the in-memory flag and the stored preference key.
                samsungGestureHolder.checkPending = false;
                LogMessages2.putFlag(samsungGestureHolder.prefs, "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false);
                return unit;
            case 8:
                AppUtils.throwIfFailed(result);
                ((TaskDispatcher) captured).run();
                return unit;
            case 9:
                AppUtils.throwIfFailed(result);
                ((OnboardingController) captured).setFlag(true, 262144L);
                return unit;
            case 10:
                AppUtils.throwIfFailed(result);
                NotificationOnboardingController notificationOnboardingController = ((SettingsScreen2) captured).notificationController;
                // Starts a DialogSuspendLambda on the notification controller's dialogHost. This
                // branch returns Unit right after launching and does not wait for the dialog.
                CoroutineLauncher.launch(notificationOnboardingController.dialogHost, null, 0, new DialogSuspendLambda(notificationOnboardingController, null, 1), 3);
                return unit;
            case 11:
                AppUtils.throwIfFailed(result);
                ((ServiceTask) captured).run();
                return unit;
            case 12:
                AppUtils.throwIfFailed(result);
                ((Refresher) captured).run();
                return unit;
            case 13:
                AppUtils.throwIfFailed(result);
                ((ColorFragment) captured).setVisible(false);
                return unit;
            default:
                AppUtils.throwIfFailed(result);
                ((Task) captured).run();
                return unit;
        }
    }

    /** As a dialog's closed callback (DialogAction 24 sets kind 9): (dialog, continuation). */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Forwards with a null middle argument.
        return invokeWith(receiver, null, continuation);
    }

    @Override
    public final Object invokeWith(Object receiver, Object argument, Object continuation) {
        // Each case builds a new instance instead of reusing this, so the given continuation is
        // bound to the run. The receiver is not used.
        int selector = this.kind;
        Object captured = this.target;
        Unit unit = Unit.INSTANCE;
        switch (selector) {
            case 0:
                return new TaskDispatcher3((FavoritesOnboardingStep) captured, (Continuation2) continuation, 0).invoke(unit);
            case 1:
                return new TaskDispatcher3((ControllerHolder) captured, (Continuation2) continuation, 1).invoke(unit);
            case 2:
                return new TaskDispatcher3((ShareTarget) captured, (Continuation2) continuation, 2).invoke(unit);
            case 3:
                return new TaskDispatcher3((UsageIdHolder) captured, (Continuation2) continuation, 3).invoke(unit);
            case 4:
                return new TaskDispatcher3((TileRequest) captured, (Continuation2) continuation, 4).invoke(unit);
            case 5:
                return new TaskDispatcher3((ApiHolder) captured, (Continuation2) continuation, 5).invoke(unit);
            case 6:
                return new TaskDispatcher3((File) captured, (Continuation2) continuation, 6).invoke(unit);
            case 7:
                return new TaskDispatcher3((SamsungGestureHolder) captured, (Continuation2) continuation, 7).invoke(unit);
            case 8:
                return new TaskDispatcher3((TaskDispatcher) captured, (Continuation2) continuation, 8).invoke(unit);
            case 9:
                return new TaskDispatcher3((OnboardingController) captured, (Continuation2) continuation, 9).invoke(unit);
            case 10:
                return new TaskDispatcher3((SettingsScreen2) captured, (Continuation2) continuation, 10).invoke(unit);
            case 11:
                return new TaskDispatcher3((ServiceTask) captured, (Continuation2) continuation, 11).invoke(unit);
            case 12:
                return new TaskDispatcher3((Refresher) captured, (Continuation2) continuation, 12).invoke(unit);
            case 13:
                return new TaskDispatcher3((ColorFragment) captured, (Continuation2) continuation, 13).invoke(unit);
            default:
                // Any kind above 13 is rebuilt as kind 14, which invoke also routes to the Task
                // default.
                return new TaskDispatcher3((Task) captured, (Continuation2) continuation, 14).invoke(unit);
        }
    }
}
