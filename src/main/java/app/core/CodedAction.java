package app.core;

/**
 * A transition action of a state machine's definition (ServiceFactory 16's secondary event: codes 2 and 4;
 * continuation null when first made): LauncherActionLambda under another name (its (arity, case, completion)
 * constructor; case 4 of arity 2 takes the step's CallArgs and goes on), which it hands on to.
 */
public final class CodedAction implements SuspendFunction {
    public final int first;
    public final int second;
    public final Object continuation;

    public CodedAction(int first, int second, Object continuation) {
        this.first = first;
        this.second = second;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return new LauncherActionLambda(first, second, null).invoke(state, continuation);
    }
}
