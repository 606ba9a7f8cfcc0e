package app.core;

/**
 * A node of a chain of modifier nodes as its kinds of callbacks see it (Compose's DelegatableNode):
 * RegionListener, a node that draws, is one kind.
 */
public interface CallbackBase {
}
