package app.core;

/**
 * Continuation frame for runConnectionCheck; deadline is kept here across suspensions.
 */
public final class ConnectionCheckContinuation extends ResolvableSource {

    public final StateMachine owner;
    public ConnectionState dispatcher;
    public Object result;
    public int label;
    public long deadline;

    public ConnectionCheckContinuation(StateMachine owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        // The owner's return value, including any suspension marker, is passed back unwrapped.
        return this.owner.runConnectionCheck(null, this);
    }
}
