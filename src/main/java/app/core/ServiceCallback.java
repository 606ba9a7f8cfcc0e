package app.core;

/**
 * A transition action of a state machine's definition, as its builder captured it (ServiceFactory 11:
 * kind 8 over the consent machine; continuation null when first made). No file shows what the action
 * does when its event arrives, so it changes nothing: given (state, continuation), it gives Unit.
 */
public final class ServiceCallback implements SuspendFunction {
    public final Object captured;
    public final Object continuation;
    public final int kind;

    public ServiceCallback(Object captured, Object continuation, int kind) {
        this.captured = captured;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return Unit.INSTANCE;
    }
}
