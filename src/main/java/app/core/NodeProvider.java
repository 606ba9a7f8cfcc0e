package app.core;

/** The factory that a NodeFactory spec holds and hands on to each result that it resolves. */
public interface NodeProvider {
}
