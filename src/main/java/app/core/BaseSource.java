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

    /** Lets go of what the frame took from its context's interceptor, once the frame is done. */
    public void detach() {
    }

    @Override
    public CoroutineContext getContext() {
        SourceContext source = getCachedSource();
        return source != null ? source : super.getContext();
    }
}
