package app.core;

/**
 * A node of a syntax tree that NodeEntry points into.
 */
public interface SyntaxTree {
}
