package app.core;

/**
 * The link from a parent job to one child, as kotlinx.coroutines' ChildHandle: the child reports its
 * cancellation through it, and it names the parent.
 */
public interface ChildHandle {

    /** The child's cancellation with cause; true when the parent takes it as its own (handles it). */
    boolean childCancelled(Throwable cause);

    Delegate getParent();
}
