package app.core;

/**
 * Decides for one node of a tree whether it is taken.
 */
public interface NodePredicate {
    boolean test(Object node);
}
