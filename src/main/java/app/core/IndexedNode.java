package app.core;

/** The modifier node that an IndexedPair element makes and updates: the element's index and its block. */
public final class IndexedNode extends AnimationEvaluator {
    public int index;
    public SuspendBlock block;
}
