package app.core;

/**
 * Work that NotificationCleaner launches in the batched notifications screen's scope when its batch
 * changes: kind 1 after a notification joined the batch, kind 2 after one was snoozed. No file shows
 * what the screen does then (BatchHost holds no list of its own), so the body does nothing.
 */
public final class HostLambda extends SuspendLambdaBase implements SuspendFunction {
    public final BatchHost host;
    public final int kind;

    public HostLambda(BatchHost host, Continuation2 completion, int kind) {
        super(2, completion);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new HostLambda(host, (Continuation2) completion, kind).invokeSuspend(Unit.INSTANCE);
    }
}
