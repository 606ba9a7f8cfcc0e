package app.core;

/**
 * The icon of a button that has none (ButtonFactory, when no icon resource is given): a suspend
 * lambda of one parameter that answers no drawable.
 */
public final class DefaultContinuation extends SuspendLambdaBase implements SuspendFunction {
    public final int kind;

    public DefaultContinuation(int arity, int kind, Continuation2 completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return null;
    }
}
