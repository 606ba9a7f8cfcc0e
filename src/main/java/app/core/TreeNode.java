package app.core;

/**
 * One node of a hash trie: its slots hold bitCount(mask) key and value pairs first, then child
 * nodes.
 */
public final class TreeNode {
    public static final TreeNode EMPTY = new TreeNode(0, new Object[0]);

    public final int mask;
    public final Object[] children;

    public TreeNode(int mask, Object[] children) {
        this.mask = mask;
        this.children = children;
    }
}
