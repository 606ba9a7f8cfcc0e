package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Base of the frames that keep their completion's context (ResolvableSource), as Kotlin's
 * ContinuationImpl is: a Continuation whose context is the one that it was built with.
 */
public abstract class BaseSource extends Continuation {

    public BaseSource(Continuation2 completion) {
        super(completion);
    }

    /** The context that the frame was built with; null only for a frame without completion. */
    public abstract SourceContext getCachedSource();

    /**
     * The frame's next step, run with the value or failure that it is resumed with. Frames name it
     * invokeSuspend, resume, InvokeSuspend, continueWith or setResult; each name calls the next,
     * so the one that a frame implements runs.
     */
    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return InvokeSuspend(result);
    }

    public Object InvokeSuspend(Object result) {
        return continueWith(result);
    }

    public Object continueWith(Object result) {
        return setResult(result);
    }

    public Object setResult(Object result) {
        throw new UnsupportedOperationException(getClass().getName()
                + " implements none of invokeSuspend, resume, InvokeSuspend, continueWith, setResult");
    }

    /** Lets go of what the frame took from its context's interceptor, once the frame is done. */
    public void detach() {
    }

    @Override
    public CoroutineContext getContext() {
        SourceContext source = getCachedSource();
        return source != null ? source : super.getContext();
    }
}
