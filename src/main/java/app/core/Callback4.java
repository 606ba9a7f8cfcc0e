package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A suspended caller waiting to be resumed once: kotlinx.coroutines' CancellableContinuationImpl
 * under the names that the app's code calls, so that cancellation of the caller's job, its
 * handlers and the dispatch of the resumption are kotlinx's own.
 */
public class Callback4 extends CancellableContinuationImpl<Object> {

    /** resumeMode as kotlinx.coroutines numbers it (1: cancellable). */
    public Callback4(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public void start() {
        initCancellability();
    }

    public void onCancel(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    /** COROUTINE_SUSPENDED while the caller waits, else the value that it was already resumed with. */
    public Object await() {
        return getResult();
    }

    /** Resumes the caller with value. */
    public void onComplete(Object value) {
        resumeWith(value);
    }

    /** Resumes the caller with value. */
    public void send(Object value) {
        resumeWith(value);
    }

    /**
     * Resumes the caller once its delay has passed: in place when target is the dispatcher that the
     * caller runs on, else through the caller's own dispatcher.
     */
    public void onTrigger(TaskTarget target) {
        if (target instanceof kotlinx.coroutines.CoroutineDispatcher) {
            resumeUndispatched((kotlinx.coroutines.CoroutineDispatcher) target, Unit.INSTANCE);
        } else {
            resumeWith(Unit.INSTANCE);
        }
    }

    /** Detaches from the parent job once the continuation that it stands for is released. */
    public void invoke() {
        detachChild$kotlinx_coroutines_core();
    }
}
