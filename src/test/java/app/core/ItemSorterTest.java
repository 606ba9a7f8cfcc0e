package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** ItemSorter puts nodes in reading order: rows from the top down, each row in the layout's direction. */
public class ItemSorterTest {
    private static final NodePredicate ALL = node -> true;

    private static TreeNode2 node(int id, float left, float top, float right, float bottom) {
        TreeNode2 node = new TreeNode2();
        node.viewId = id;
        node.bounds = new Interval(left, top, right, bottom);
        return node;
    }

    private static String ids(List<?> nodes) {
        StringBuilder out = new StringBuilder();
        for (Object node : nodes) {
            out.append(((TreeNode2) node).viewId);
        }
        return out.toString();
    }

    @Test
    public void rowsReadTopDownInTheLayoutDirection() {
        TreeNode2 region = new TreeNode2();
        TreeNode2 a = node(1, 0, 0, 10, 10);
        TreeNode2 b = node(2, 20, 2, 30, 12);
        TreeNode2 c = node(3, 0, 20, 10, 30);
        List<TreeNode2> items = Arrays.asList(c, b, a);

        assertEquals("123", ids(ItemSorter.mergeIntervals(region, ALL, ALL, items)));

        region.layout.direction = Direction.Rtl;
        assertEquals("213", ids(ItemSorter.mergeIntervals(region, ALL, ALL, items)));

        // a traversal index moves a node ahead of the reading order
        c.state.flags.put(FlagKeys.TRAVERSAL_INDEX, -1f);
        assertEquals("321", ids(ItemSorter.mergeIntervals(region, ALL, ALL, items)));
    }

    @Test
    public void aGroupsChildrenFollowItInTheirOwnOrder() {
        TreeNode2 region = new TreeNode2();
        TreeNode2 group = node(1, 0, 0, 100, 100);
        group.state.flags.put(FlagKeys.VISIBLE, true);
        // the group's children lie below the next node, yet are read right after the group
        group.childNodes.add(node(3, 50, 200, 60, 210));
        group.childNodes.add(node(4, 0, 200, 10, 210));
        TreeNode2 next = node(2, 0, 150, 10, 160);

        assertEquals("1432", ids(ItemSorter.mergeIntervals(region, ALL, ALL, Arrays.asList(next, group))));
    }
}
