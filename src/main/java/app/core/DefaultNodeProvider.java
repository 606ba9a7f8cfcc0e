package app.core;

/** The default NodeProvider, the one that a NodeFactory spec is built with. */
public final class DefaultNodeProvider implements NodeProvider {
}
