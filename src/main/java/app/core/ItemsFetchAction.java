package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.sync.Mutex;

/**
 * A suspend block picked by its form. Form 17 (LifecycleBinder) runs the block in a scope of its own while it holds
 * the lock, so that runs started by successive activations never overlap: a new run waits for the last one to end.
 * Form 8 (DialogContinuation.launchScreenSession) cancels the screen session's previous job, waits for it to end,
 * then binds the screen to the activity (ScreenTracker.trackScreen).
 */
public final class ItemsFetchAction extends SuspendLambdaBase implements SuspendFunction {
    public final int form;
    public final Dispatcher3 lock;
    public final SuspendAction block;
    /** Form 8's captured values: the previous job (null for the first screen), the tracker, the activity, the screen. */
    public final Object previous;
    public final Object tracker;
    public final Object activity;
    public final Object screen;
    private int label;

    public ItemsFetchAction(Dispatcher3 lock, SuspendAction block, kotlin.coroutines.Continuation completion, int form) {
        this(null, null, null, null, completion, form, lock, block);
    }

    public ItemsFetchAction(Object previous, Object tracker, Object activity, Object screen,
            kotlin.coroutines.Continuation completion, int form) {
        this(previous, tracker, activity, screen, completion, form, null, null);
    }

    private ItemsFetchAction(Object previous, Object tracker, Object activity, Object screen,
            kotlin.coroutines.Continuation completion, int form, Dispatcher3 lock, SuspendAction block) {
        super(2, completion);
        this.form = form;
        this.lock = lock;
        this.block = block;
        this.previous = previous;
        this.tracker = tracker;
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ItemsFetchAction(previous, tracker, activity, screen, (kotlin.coroutines.Continuation) completion, form,
                lock, block).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (form == 8) {
            switch (label) {
                case 0:
                    ResultChecks.throwOnFailure(result);
                    label = 1;
                    if (previous != null && JobKt.cancelAndJoin((Job) previous, this) == suspended) {
                        return suspended;
                    }
                case 1:
                    ResultChecks.throwOnFailure(result);
                    label = 2;
                    if (ScreenTracker.trackScreen((ScreenTracker) tracker, (ActivityBase) activity, (TrackedScreen) screen,
                            this) == suspended) {
                        return suspended;
                    }
                    return Unit.INSTANCE;
                case 2:
                    ResultChecks.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
        Mutex mutex = lock.mutex;
        switch (label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                label = 1;
                if (mutex.lock(null, this) == suspended) {
                    return suspended;
                }
                // The lock was free: it is held now.
            case 1: {
                // A failure here (the wait was cancelled) means the lock was never taken.
                ResultChecks.throwOnFailure(result);
                label = 2;
                Object done;
                try {
                    done = CoroutineScopeKt.coroutineScope(block, this);
                } catch (Throwable failure) {
                    mutex.unlock(null);
                    throw failure;
                }
                if (done == suspended) {
                    return suspended;
                }
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 2:
                try {
                    ResultChecks.throwOnFailure(result);
                } finally {
                    mutex.unlock(null);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
