package app.core;

/** The link from a job to its parent: kotlinx's ChildHandle (LambdaDispatcher 8 walks up through it). */
public interface ParentLink extends kotlinx.coroutines.ChildHandle {
}
