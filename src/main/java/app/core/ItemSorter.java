/*
 * Builds an ordered list of tree nodes, keeping those that pass the include predicate and
 * arranging them row by row. collectVisible and mergeIntervals call each other. A visible node's
 * children are ordered separately through mergeIntervals and stored under its viewId, while a
 * non-visible node's children are flattened into the caller's list. mergeIntervals groups nodes
 * whose start-end spans overlap, sorts the groups and their members, applies the default order,
 * then splices each stored child order in after its owner.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class ItemSorter {
    /**
     * Index 0 is built on Edge.LEFT and index 1 on Edge.RIGHT; mergeIntervals picks one by layout
     * direction.
     */
    public static final Comparator[] comparators;
    public static final SortDefaults defaultOrder;

    static {
        Comparator[] arr = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            Edge edge = i == 0 ? Edge.LEFT : Edge.RIGHT;
            OrderComparator base = new OrderComparator(edge);

            arr[i] = new OrderComparator(7, base);
        }
        comparators = arr;
        defaultOrder = SortDefaults.DEFAULT;
    }

    public static final void collectVisible(TreeNode2 item, ArrayList out, NodePredicate include, NodePredicate keep, GroupMap aggregatedOrder) {
        TreeState state = item.state;
        FlagKey visibleKey = FlagKeys.VISIBLE;
        Object value = state.flags.get(visibleKey);
        // A node without the VISIBLE flag counts as not visible.
        boolean isVisible = value == null ? Boolean.FALSE : (Boolean)value;
        // A node is output when it passes include and is either visible or accepted by keep.
        if (isVisible || (Boolean)keep.test(item)) {
            if ((Boolean)include.test(item)) {
                out.add(item);
            }
        }
        // A visible node starts a nested ordering: its descendants are not added to out here but
        // stored under its viewId for the parent's merge step.
        if (isVisible) {
            List children = TreeNode2.children(7, item);
            ArrayList merged = mergeIntervals(item, include, keep, children);
            aggregatedOrder.put(item.viewId, merged);
        } else {
            List children = TreeNode2.children(7, item);
            int count = children.size();
            for (int i = 0; i < count; i++) {
                collectVisible((TreeNode2)children.get(i), out, include, keep, aggregatedOrder);
            }
        }
    }

    public static final ArrayList mergeIntervals(TreeNode2 region, NodePredicate include, NodePredicate keep, List items) {
        ArrayList orderedItems;
        GroupMap emptyGroups = GroupMaps.EMPTY;
        ArrayList fastAppender = new ArrayList();
        GroupMap childAggregates = new GroupMap();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            // Child orderings found during this pass go into childAggregates, which the splice
            // loop below reads.
            collectVisible((TreeNode2)items.get(i), fastAppender, include, keep, childAggregates);
        }
        boolean isRightToLeft = region.layout.direction == Direction.Rtl;
        ArrayList mergedIntervals = new ArrayList(fastAppender.size() / 2);
        int lastIndex = ListFactory.lastIndex(fastAppender);
        if (lastIndex >= 0) {
            int intervalIndex = 0;
            while (true) {
                IconRequest group;
                TreeNode2 candidate = (TreeNode2)fastAppender.get(intervalIndex);
                boolean usedExistingGroup = false;
                // The first candidate has no group to join, so it always opens a new one.
                if (intervalIndex != 0) {
                    float candidateStart = candidate.getInterval().start;
                    float candidateEnd = candidate.getInterval().end;
                    boolean reversed = candidateStart >= candidateEnd;
                    int mergedLast = ListFactory.lastIndex(mergedIntervals);
                    if (mergedLast >= 0) {
                        int groupIndex = 0;
                        while (true) {
                            Interval groupBounds = (Interval)((IconRequest)mergedIntervals.get(groupIndex)).interval;
                            float groupStart = groupBounds.start;
                            float groupEnd = groupBounds.end;
                            // Join the first group whose vertical span overlaps the candidate's
                            if (!reversed && !(groupStart >= groupEnd) && Math.max(candidateStart, groupStart) < Math.min(candidateEnd, groupEnd)) {
                                group = (IconRequest)mergedIntervals.get(groupIndex);
                                // The group's span narrows to the overlap. For example, group
                                // 5..10 is what remains of group 0..10 after candidate 5..15, so a
                                // later node at 11..20 no longer joins it.
                                Interval expanded = new Interval(Math.max(groupBounds.left, 0f), Math.max(groupBounds.start, candidateStart), Math.min(groupBounds.right, Float.POSITIVE_INFINITY), Math.min(groupEnd, candidateEnd));
                                mergedIntervals.set(groupIndex, new IconRequest(expanded, group.nodes));
                                IconRequest source = (IconRequest)mergedIntervals.get(groupIndex);
                                ((List)source.nodes).add(candidate);
                                usedExistingGroup = true;
                                break;
                            }
                            int groupLastIteration = 0;
                            if (groupIndex < mergedLast) {
                                ++groupIndex;
                            } else {
                                groupLastIteration = 1;
                            }
                            if (groupLastIteration != 0) break;
                        }
                    }
                }
                // A candidate with an empty span (start >= end) never joins a group and always
                // gets its own.
                if (!usedExistingGroup) {
                    Interval bounds = candidate.getInterval();
                    List listOf = ListFactory.arrayListOf(new TreeNode2[]{candidate});
                    mergedIntervals.add(new IconRequest(bounds, listOf));
                }
                if (intervalIndex == lastIndex) break;
                ++intervalIndex;
            }
        }
        SortUtils.sort(mergedIntervals, Edge.START);
        ArrayList normalizedItems = new ArrayList();
        // RTL gives 1^1 = 0, picking the LEFT-based comparator; any other direction gives 0^1 = 1,
        // the RIGHT-based one.
        Comparator baseCmp = comparators[(isRightToLeft ? 1 : 0) ^ 1];
        int mergedCount = mergedIntervals.size();
        for (int i = 0; i < mergedCount; i++) {
            IconRequest source = (IconRequest)mergedIntervals.get(i);
            SortUtils.sort((List)source.nodes, baseCmp);
            normalizedItems.addAll((Collection)source.nodes);
        }
        SortUtils.sort(normalizedItems, new ComparatorAdapter(5, ItemSorter.defaultOrder));
        int index = 0;
        while (true) {
            // The bound is re-read on each pass because the list grows as child orders are
            // inserted and shrinks when a node is removed.
            if (index <= ListFactory.lastIndex(normalizedItems)) {
                TreeNode2 baseItem = (TreeNode2)normalizedItems.get(index);
                List subTrees = (List)childAggregates.get(baseItem.viewId);
                if (subTrees != null) {
                    // If keep rejects the node, its child order replaces it; otherwise the child
                    // order follows it. For example, [A, B] with A mapped to [a1, a2] and keep(A)
                    // true becomes [A, a1, a2, B].
                    if (!(Boolean)keep.test(normalizedItems.get(index))) {
                        normalizedItems.remove(index);
                    } else {
                        ++index;
                    }
                    normalizedItems.addAll(index, subTrees);
                    // Skipping past the inserted nodes stops them being expanded again; their own
                    // nested orders were already spliced in by the recursive call.
                    index += subTrees.size();
                    continue;
                }
                ++index;
            } else {
                break;
            }
        }
        orderedItems = normalizedItems;
        return orderedItems;
    }
}
