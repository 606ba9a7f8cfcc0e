/*
 * Records the node of a tree together with the values of its descendants that pass a filter, kept
 * in the order in which they were collected.
 */
package app.core;

import java.util.List;

public final class FilteredTree {
    public final SourceNode source;
    public final ItemList filtered;

    public FilteredTree(TreeNode2 treeNode2, NodePredicate filter) {
        this.source = treeNode2.node;
        List listCollectDescendants = TreeNode2.collectDescendants(4, treeNode2);
        // Sized for every descendant, though only the values that match are added.
        ItemList itemList = new ItemList(listCollectDescendants.size());
        int size = listCollectDescendants.size();
        for (int i = 0; i < size; i++) {
            TreeNode2 treeNode = (TreeNode2) listCollectDescendants.get(i);
            if (filter.test(treeNode.value)) {
                itemList.add(treeNode.value);
            }
        }
        this.filtered = itemList;
    }
}
