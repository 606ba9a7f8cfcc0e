package app.core;

/** Whether a node is locked (AnimationEvaluator.lock). */
public final class NodeLock {
    public boolean locked;
}
