package app.core;

import java.util.Comparator;

/**
 * The orders in which ItemSorter reads a tree: RIGHT orders nodes for reading towards the right edge
 * (left to right), LEFT for reading towards the left edge (right to left), and START orders rows
 * (IconRequest: a row's bounds and its nodes) from the top down.
 */
public enum Edge implements Comparator<Object> {
    LEFT {
        @Override
        public int compare(Object a, Object b) {
            Interval first = ((TreeNode2) a).getInterval();
            Interval second = ((TreeNode2) b).getInterval();
            if (first.right != second.right) {
                return Float.compare(second.right, first.right);
            }
            int vertical = compareVertically(first, second);
            return vertical != 0 ? vertical : Float.compare(second.left, first.left);
        }
    },
    RIGHT {
        @Override
        public int compare(Object a, Object b) {
            Interval first = ((TreeNode2) a).getInterval();
            Interval second = ((TreeNode2) b).getInterval();
            if (first.left != second.left) {
                return Float.compare(first.left, second.left);
            }
            int vertical = compareVertically(first, second);
            return vertical != 0 ? vertical : Float.compare(first.right, second.right);
        }
    },
    START {
        @Override
        public int compare(Object a, Object b) {
            return compareVertically((Interval) ((IconRequest) a).interval, (Interval) ((IconRequest) b).interval);
        }
    };

    /** Top first, then bottom. */
    static int compareVertically(Interval first, Interval second) {
        if (first.start != second.start) {
            return Float.compare(first.start, second.start);
        }
        return Float.compare(first.end, second.end);
    }
}
