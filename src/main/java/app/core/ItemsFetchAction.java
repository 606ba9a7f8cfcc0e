package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.sync.Mutex;

/**
 * A suspend block picked by its form. Form 17 (LifecycleBinder) runs the block in a scope of its own while it holds
 * the lock, so that runs started by successive activations never overlap: a new run waits for the last one to end.
 * Form 23 (RequestFactory) is a flow's block: it hands the collector what the factory's fetchProvider makes of the key.
 */
public final class ItemsFetchAction extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final int form;
    public final Dispatcher3 lock;
    public final SuspendAction block;
    public final RequestFactory factory;
    public final String key;
    public final String defaultValue;
    private Object collector;
    private int label;

    public ItemsFetchAction(Dispatcher3 lock, SuspendAction block, kotlin.coroutines.Continuation completion, int form) {
        super(2, completion);
        this.form = form;
        this.lock = lock;
        this.block = block;
        this.factory = null;
        this.key = null;
        this.defaultValue = null;
    }

    public ItemsFetchAction(RequestFactory factory, String key, String defaultValue, kotlin.coroutines.Continuation completion, int form) {
        super(2, completion);
        this.form = form;
        this.lock = null;
        this.block = null;
        this.factory = factory;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (form == 23) {
            ItemsFetchAction frame = new ItemsFetchAction(factory, key, defaultValue, (kotlin.coroutines.Continuation) completion, form);
            frame.collector = scope;
            return frame.invokeSuspend(Unit.INSTANCE);
        }
        return new ItemsFetchAction(lock, block, (kotlin.coroutines.Continuation) completion, form)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (form == 23) {
            ResultChecks.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                if (((FlowCollector<Object>) collector).emit(factory.fetchProvider(key), this) == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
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
