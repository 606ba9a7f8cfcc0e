package app.core;

/**
 * The chain of modifier nodes of one node of the layout tree (ImageHolder.nodes): its first and last node, and
 * the coordinates of its innermost node (what is measured and placed; a NodeCoordinates).
 */
public final class NodeChain {
    public AnimationEvaluator head;
    public AnimationEvaluator tail;
    public Object innerCoordinates;
}
