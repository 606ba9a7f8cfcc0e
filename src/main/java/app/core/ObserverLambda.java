package app.core;

/**
 * The collector of a StateObserver's values (BackgroundTaskLambda 10 builds kind 4): its body is shown nowhere, so
 * a value is taken and nothing more is done (a guess).
 */
public final class ObserverLambda implements SuspendFunction {
    public final StateObserver observer;
    public final int kind;

    public ObserverLambda(StateObserver observer, kotlin.coroutines.Continuation completion, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return Unit.INSTANCE;
    }
}
