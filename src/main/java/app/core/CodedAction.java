package app.core;

/**
 * A transition action of a state machine's definition that captures two codes (ServiceFactory 16's
 * secondary event: codes 2 and 4; continuation null when first made). No file shows what it does when
 * its event arrives, so it changes nothing: given (state, continuation), it gives Unit.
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
        return Unit.INSTANCE;
    }
}
