package app.core;

/**
 * Read and write access to a single modifier node (AnimationEvaluator, the fullest of its names).
 */
public abstract class NodeHolder<N extends AnimationEvaluator> implements NodeContainer {
	public abstract N getNode();

	public abstract void setNode(N listenerBase);
}
