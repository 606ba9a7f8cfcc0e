package app.core;

/**
 * A coroutine that starts listening, picked by kind: 19 runs the framework's startListening of a
 * LauncherWidgetHost; 24 makes the notification dots' manager the notification listener's callback, so
 * that the listener's connection (the system binds it once access is granted) reaches the dots. The
 * other kinds that callers create (0, 1, 10, 16) have no body written yet: nothing shows what they
 * start, so running one fails.
 */
public final class StartListeningTask extends SuspendLambdaBase implements ContinuationInterface {
    public final Object owner;
    public final int kind;

    public StartListeningTask(Object owner, Continuation2 completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new StartListeningTask(owner, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StartListeningTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        if (kind == 24) {
            dralalio.launcher.notification.NotificationListener.callback = (NotificationDotsManager) owner;
            return Unit.INSTANCE;
        }
        if (kind != 19) {
            throw new IllegalStateException("StartListeningTask kind " + kind + " has no body");
        }
        LauncherWidgetHost.superStartListening((LauncherWidgetHost) owner);
        return Unit.INSTANCE;
    }
}
