package app.core;

/**
 * Read and write access to a single ListenerBase node.
 */
public abstract class NodeHolder implements NodeContainer {
	public abstract ListenerBase getNode();

	public abstract void setNode(ListenerBase listenerBase);
}
