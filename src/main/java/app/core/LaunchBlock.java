package app.core;

import kotlin.Unit;

/**
 * A coroutine launched for a LiveDataHolder (EmojiTask 19), picked by kind: 0 reruns the holder's query
 * while a rerun is due and posts the last value. No other kind is created.
 */
public final class LaunchBlock extends SuspendLambdaBase implements ContinuationInterface {
    public final Object owner;
    public final int kind;

    public LaunchBlock(Object owner, Continuation2 completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new LaunchBlock(owner, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LaunchBlock) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        LiveDataHolder holder = (LiveDataHolder) owner;
        boolean computed = false;
        Object value = null;
        while (holder.posted.compareAndSet(true, false)) {
            computed = true;
            try {
                value = holder.compute.call();
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        }
        if (computed) {
            holder.postValue(value);
        }
        return Unit.INSTANCE;
    }
}
