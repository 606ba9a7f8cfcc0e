package app.core;

import android.app.PendingIntent;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

/**
 * Two clicks, chosen by kind. 0: the click of a notification action's chip (NotificationEntry's expanded
 * row): the action's intent is sent, as the notification's own button would send it; an intent that was
 * cancelled meanwhile does nothing. 1: the click of the screenshot overlay (ScreenshotListener): the home
 * screen's views are captured and saved, in the activity's scope.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    /** 0: the notification's entry; 1: the holder that the overlay's long click shares. */
    public final Object entry;
    /** 0: the notification's callbacks; 1: the home activity. */
    public final Object receiver;
    /** 0: the notification's model; 1: the holder of the overlay's view. */
    public final Object model;
    /** 0: the chip's action; 1: the screenshot listener. */
    public final Object actionEntry;
    public final int kind;

    public ClickListenerImpl(Object entry, Object receiver, Object model, Object actionEntry, int kind) {
        this.entry = entry;
        this.receiver = receiver;
        this.model = model;
        this.actionEntry = actionEntry;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            HomeActivity activity = (HomeActivity) receiver;
            ScreenshotListener listener = (ScreenshotListener) actionEntry;
            CoroutineLauncher.launch(ActivityScopesKt.activityScope(activity), null, 0,
                    (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) ->
                            ScreenshotListener.captureScreenshot(listener, activity.getRootView2(),
                                    (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3);
            return;
        }
        PendingIntent intent = ((ActionEntry) actionEntry).intent;
        if (intent == null) {
            return;
        }
        try {
            intent.send();
        } catch (PendingIntent.CanceledException ignored) {
        }
    }
}
