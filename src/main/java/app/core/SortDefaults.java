package app.core;

import java.util.Comparator;

/**
 * The last order ItemSorter gives the nodes it has read row by row: by each node's traversal index
 * (FlagKeys.TRAVERSAL_INDEX, 0 when unset), lower first; equal indices keep their reading order.
 */
public enum SortDefaults implements Comparator<Object> {
    DEFAULT;

    @Override
    public int compare(Object a, Object b) {
        return Float.compare(traversalIndex((TreeNode2) a), traversalIndex((TreeNode2) b));
    }

    private static float traversalIndex(TreeNode2 node) {
        Object value = node.state.flags.get(FlagKeys.TRAVERSAL_INDEX);
        return value == null ? 0f : ((Number) value).floatValue();
    }
}
