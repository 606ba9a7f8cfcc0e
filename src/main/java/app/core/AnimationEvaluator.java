package app.core;

/**
 * A node of a chain of modifier nodes: kindSet holds the kind bits of this node, aggregateKindSet
 * those of this node and every node after it; parent and child link the chain, node is the node
 * itself, lock whether it is locked; spec says how its animation runs. Not here yet: state, which callers of other
 * roles read.
 */
public abstract class AnimationEvaluator implements RegionObserver {
    public AnimationEvaluator node = this;
    public int kindSet;
    public int aggregateKindSet;
    public AnimationEvaluator parent;
    public AnimationEvaluator child;

    /** Called when the node joins a chain. */
    public void onAttach() {
    }

    /** Called when the node leaves its chain. */
    public void onDetach() {
    }

    public final NodeLock lock = new NodeLock();

    /** How its animation runs (ViewStateController skips observing one whose spec skips animation). */
    public final EvaluatorSpec spec = new EvaluatorSpec();

    /** Whether the node is in a chain now: set while it is attached, cleared when it leaves. */
    public boolean isAttached;
    /** The layout node whose chain this node is in, set while it is attached (BundleFactory.requireHolder). */
    public ImageHolder holder;
}
