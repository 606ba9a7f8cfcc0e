package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.Mutex;

/**
 * A suspend block picked by its form. Form 17 (LifecycleBinder) runs the block in a scope of its own while it holds
 * the lock, so that runs started by successive activations never overlap: a new run waits for the last one to end.
 */
public final class ItemsFetchAction extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final int form;
    public final Dispatcher3 lock;
    public final SuspendAction block;
    private int label;

    public ItemsFetchAction(Dispatcher3 lock, SuspendAction block, kotlin.coroutines.Continuation completion, int form) {
        super(2, completion);
        this.form = form;
        this.lock = lock;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ItemsFetchAction(lock, block, (kotlin.coroutines.Continuation) completion, form)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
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
