package app.core;

/**
 * Read and write access to a single modifier node.
 */
public abstract class NodeHolder<T extends AnimationEvaluator> implements NodeContainer {
	public abstract T getNode();

	public abstract void setNode(T node);
}
