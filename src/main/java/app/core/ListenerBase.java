package app.core;

/**
 * A node of a chain of listeners attached to a layout node: the kinds of events it takes (flags), the
 * kinds that it and the nodes after it take (aggregateFlags), and the next node.
 */
public abstract class ListenerBase {

    public int flags;

    public int aggregateFlags;

    public ListenerBase next;
}
