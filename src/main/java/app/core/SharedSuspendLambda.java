/*
 * Runs in one step and never suspends: it throws if the result it resumes with is a failure, then
 * wraps the owner's byte array in a stream. invoke calls create to make a new copy tied to the
 * given completion, with the same owner and kind, and runs that copy.
 */
package app.core;

import java.io.ByteArrayInputStream;

/**
 * The background step of DrawableWallpaperData.read (kind 20): the drawable's PNG bytes (its
 * drawableFlow, encoded once) as a stream.
 */
public final class SharedSuspendLambda extends SuspendLambdaBase implements ContinuationInterface {
    public final Object owner;
    public final int kind;

    public SharedSuspendLambda(Object owner, Continuation2 completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new SharedSuspendLambda(owner, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SharedSuspendLambda) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        // Each run makes a new stream, so each reader starts at the first byte.
        return new ByteArrayInputStream((byte[]) ((DrawableWallpaperData) owner).drawableFlow.getValue());
    }
}
