package app.core;

/** A coroutine's job as the app's code names it: kotlinx.coroutines' Job. */
public interface LazyScope extends kotlinx.coroutines.Job {

    /** Runs handler with the job's cause once it completes (Job.invokeOnCompletion, as the recomposer's shutdown calls it). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default kotlinx.coroutines.DisposableHandle dispatch(kotlin.jvm.functions.Function1 handler) {
        return invokeOnCompletion(handler);
    }
}
