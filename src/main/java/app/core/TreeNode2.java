package app.core;

import java.util.ArrayList;
import java.util.List;

/** A node of a tree of items: the source node that it stands for, its value, and its child nodes. */
public class TreeNode2 {
    public SourceNode node;
    public Object value;
    public final List<TreeNode2> childNodes = new ArrayList<>();

    /** The node's children; mask is the call's default-argument mask. */
    public static List<TreeNode2> children(int mask, TreeNode2 node) {
        return node.childNodes;
    }

    /** Every node below node, depth first, each parent before its children; mask is the call's default-argument mask. */
    public static List<TreeNode2> collectDescendants(int mask, TreeNode2 node) {
        List<TreeNode2> out = new ArrayList<>();
        addDescendants(node, out);
        return out;
    }

    private static void addDescendants(TreeNode2 node, List<TreeNode2> out) {
        for (TreeNode2 child : node.childNodes) {
            out.add(child);
            addDescendants(child, out);
        }
    }

    /** The node's id in the view that shows the tree. */
    public int viewId;

    /** The node's extras by key (its text, its handler). */
    public final NodeExtras extras = new NodeExtras();

    /** The node's own flags (ItemSorter reads them). */
    public final TreeState state = new TreeState();

    /** The layout the node is placed in. */
    public final NodeLayout layout = new NodeLayout();

    /** The node's bounds in its window. */
    public Interval bounds = new Interval(0f, 0f, 0f, 0f);

    public Interval getInterval() {
        return bounds;
    }
}
