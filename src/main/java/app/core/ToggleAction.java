package app.core;

/**
 * A toggle's other action, built under one name in four places: the callback of a dialog toggle whose state stays as
 * it was (WeatherDialogFunction's setToggle, kind 1; NotificationOnboardingAction's setToggleButtons, kind 3: called with
 * the page), the content of a composable slot (ActionDispatcher8 10 runs it with its changed flags and composer), and
 * a step posted to a list row's anchor view (LambdaDispatcher 23, kind 1). No file shows a body for any of them: a
 * state that stays needs no change, so each runs nothing (a guess).
 */
public final class ToggleAction implements SuspendFunction, Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ToggleAction(Object first, int kind) {
        this(first, null, kind);
    }

    public ToggleAction(Object first, Object completion, int kind) {
        this.first = first;
        this.second = null;
        this.kind = kind;
    }

    public ToggleAction(boolean enabled, Object owner, Object completion, int kind) {
        this.first = Boolean.valueOf(enabled);
        this.second = owner;
        this.kind = kind;
    }

    /** The dialog button's call: (page, continuation). */
    @Override
    public Object invoke(Object page, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /** The composable slot's call: its changed flags and its composer. */
    public void run(int changed, Object composer) {
    }

    /** The step posted to a row's anchor view. */
    @Override
    public void run() {
    }
}
