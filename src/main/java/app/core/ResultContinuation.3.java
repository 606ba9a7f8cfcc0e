package app.core;

// Continuation, оборачивающий полученный результат в ResultWrapper
public final class ResultContinuation extends ResolvableSource {

    public final SuspendAction action;
    public int state;
    public Object input;
    public ResultHolder result;

    public ResultContinuation(SuspendAction action, ResolvableSource completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit marks a resumed call before execute runs again.
        this.state |= Integer.MIN_VALUE;
        Object res = this.action.execute(null, this);
        // The suspension marker passes through unwrapped. Only a finished value is wrapped.
        return res == CoroutineStates.COROUTINE_SUSPENDED ? res : new ResultWrapper(res);
    }
}
