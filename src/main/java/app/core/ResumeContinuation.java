package app.core;

public final class ResumeContinuation extends ResolvableSource {

    public final SuspendingStep dispatcher;
    public Object result;

    public int label;

    public ResumeContinuation(SuspendingStep dispatcher, ResolvableSource next) {
        super(next);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is kept so the dispatcher can read it when it re-enters.
        this.result = result;
        // set the high bit of the label before handing back to the dispatcher
        this.label |= Integer.MIN_VALUE;
        return dispatcher.dispatch(this);
    }
}
