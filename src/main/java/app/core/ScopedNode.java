package app.core;

/** A job that is a scope's own coroutine, which an emission check looks through to its parent (LambdaDispatcher 8). */
public interface ScopedNode extends kotlinx.coroutines.Job {
    ParentLink getParentLink();
}
