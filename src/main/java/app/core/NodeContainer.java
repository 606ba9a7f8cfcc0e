package app.core;

/** Something that holds a node (see {@link NodeHolder}). */
public interface NodeContainer {
}
