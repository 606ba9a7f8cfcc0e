package app.core;

/**
 * The node of the source tree that a FilteredTree was built from.
 */
public interface SourceNode {
}
