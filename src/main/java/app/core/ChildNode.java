package app.core;

/** A node of a view-modifier tree: the items under it and a reference to the items of its parent (DialogFlowLambda 10). */
public class ChildNode implements ParentNode {
    public Object items;
    public Object parentRef;
}
