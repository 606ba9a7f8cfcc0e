package app.core;

/** A node of a view-modifier tree that has child items (DialogFlowLambda 10). */
public interface ParentNode {
}
