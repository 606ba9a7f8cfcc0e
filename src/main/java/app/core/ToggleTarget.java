package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * The scope that a dialog's buttons and toggles run in (a DialogScope, and the Scope that SetEnabledCoroutine takes); click handlers and
 * suspend blocks of dialogs receive it.
 */
public class ToggleTarget extends DialogScope implements Scope {
    /** The coroutine scope the dialog's suspend clicks are launched in (ClickActionHandler 1), on the main thread. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();
    /** The dialog's content view (its builder's contentLayoutId) while the dialog shows it; null before (ClickActionLambda 16 reads its text input). */
    public View dialogView;
    /** The builder of the dialog this target shows (HomeLaunchCoroutine 28 reads its negative button's listener). */
    public DialogBuilder options;
    /** The list row's view that a step of the dialog is posted to (LambdaDispatcher 23). */
    public View anchor;
    /** The haptics that a toggle's click plays (the container's HapticFeedbackHelper, bound as AnimationSource). */
    public AnimationSource animation;
    /** The option's text view that the click plays its haptic on (OptionClickListener). */
    public TextView view;
    /** The event names that the option's positive and negative clicks report (OptionClickListener). */
    public ButtonEventKeys keys;
    /** The button that the dialog was last answered with (OptionClickListener sets it before its click's coroutine). */
    public ButtonType buttonType;

    public ToggleTarget(ThemedContext context) {
        super(context);
    }

    /**
     * Shows the toggle's state again after it changed elsewhere (LauncherSuspendLambda 2, once the calendar
     * permission is granted). The scope holds no views of its own, so there is nothing to redraw here.
     */
    public void refresh() {
    }

    /** Lets go of what reference points at, once the dialog no longer needs it (AssistantIconCoroutine.clearWeakReference). */
    public static void clearReference(ToggleTarget holder, java.lang.ref.WeakReference<Object> reference) {
        reference.clear();
    }

    /** Closes the dialog: the coroutines that its clicks started in its scope end (a guess; no file shows more). */
    public void close() {
        scope.cancel(null);
    }

    /** The resources of the dialog's themed context. */
    public android.content.res.Resources getResources() {
        return context.getResources();
    }
}
