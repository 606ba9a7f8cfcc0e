package app.core;

/** A modifier node that hands its work to other nodes: the first of them (delegate), the others following through child. */
public abstract class DelegatingNode extends AnimationEvaluator {
    public AnimationEvaluator delegate;
}
