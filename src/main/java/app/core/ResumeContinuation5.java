package app.core;

public final class ResumeContinuation5 extends Continuation {

    public Object result;

    public int label;

    public final ResumeHandler handler;

    public ResumeContinuation5(ResumeHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function knows it is being resumed
        label |= 0x80000000;
        // result is stored first so the re-entered call can read it.
        return handler.handleResume(this);
    }
}
