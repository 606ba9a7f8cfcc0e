package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A small action chosen by kind that captures nothing: queued on a screen model's action requests
 * (LauncherActionCoroutine3 4, kind 17, run with no argument) or a dialog button's action
 * (NotificationOnboardingAction's "keep enabled" / "enable" button, arity 3, kind 2, given
 * (dialog, view, continuation)). Neither kind's work shows anywhere beyond closing the dialog, which
 * the dialog does itself, so both do nothing.
 */
public final class IndexedAction implements Function1<Object, Object>, SuspendFunction3 {
    public final int arity;
    public final int kind;
    public final Object completion;

    public IndexedAction(int kind) {
        this(1, kind, null);
    }

    public IndexedAction(int arity, int kind, Object completion) {
        this.arity = arity;
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object argument) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        return Unit.INSTANCE;
    }
}
