/*
 * Walks a tree of TreeNode arrays depth first, keeping one TreeLevel cursor per depth in levels.
 * Each node's children array starts with bitCount(mask)*2 items that its level hands out directly,
 * followed by child nodes that findNonEmptyLevel descends into. advance moves currentLevel to the
 * next level with an unread item, or clears hasCurrent when none is left. next reads from
 * currentLevel and then calls advance, so the constructor has to prime the cursors first. Removal
 * always throws.
 */
package app.core;

import java.util.Iterator;

public abstract class ArrayTreeIterator implements Iterator, ArrayIteratorBase {
    public final TreeLevel[] levels;
    public boolean hasCurrent;
    public int currentLevel;

    public ArrayTreeIterator(TreeNode rootNode, TreeLevel[] levels) {
        this.levels = levels;
        hasCurrent = true;

        // init first level
        TreeLevel firstLevel = this.levels[0];
        Object[] rootEntries = rootNode.children;
        // Only the leading bitCount(mask)*2 slots are readable items; for example, mask 0b101
        // gives 4, and any slots after those hold child nodes.
        firstLevel.reset(rootEntries, Integer.bitCount(rootNode.mask) * 2, 0);
        currentLevel = 0;
        // Primes the cursors so that currentLevel points at an unread item, or hasCurrent is false
        // when the tree is empty.
        advance();
    }

    public final void advance() {
        int bottomLevel = currentLevel;
        if (levels[bottomLevel].position < levels[bottomLevel].limit) {
            // has next tuple
            return;
        }

        // Climbs from the deepest level toward the root. Each pass either finds a subtree with
        // items left, or clears this level and moves its parent past the child that is used up.
        for (int level = bottomLevel; level > -1; level--) {
            int nextNonEmptyLevel = findNonEmptyLevel(level);
            // A -1 with position still inside entries means the child at position held nothing
            // reachable, so the cursor steps to the next sibling and tries again.
            if (nextNonEmptyLevel == -1 && levels[level].position < levels[level].entries.length) {
                // move on to the next entry of this level
                levels[level].position = levels[level].position + 1;
                nextNonEmptyLevel = findNonEmptyLevel(level);
            }

            if (nextNonEmptyLevel != -1) {
                currentLevel = nextNonEmptyLevel;
                return;
            }

            if (level > 0) {
                // advance the parent level
                levels[level - 1].position = levels[level - 1].position + 1;
            }

            // clear current level
            levels[level].reset(TreeNode.EMPTY.children, 0, 0);
        }

        // tree is depleted, further iteration is impossible
        hasCurrent = false;
    }

    public final int findNonEmptyLevel(int level) {
        TreeLevel currentStateLevel = levels[level];
        if (currentStateLevel.position < currentStateLevel.limit) {
            return level;
        }

        if (currentStateLevel.position < currentStateLevel.entries.length) {
            TreeNode leaf = (TreeNode) currentStateLevel.entries[currentStateLevel.position];
            // At depth 6 there is no mask split and every child slot is a readable item, so levels
            // needs at least eight entries.
            if (level == 6) {
                levels[level + 1].reset(leaf.children, leaf.children.length, 0);
            } else {
                levels[level + 1].reset(leaf.children, Integer.bitCount(leaf.mask) * 2, 0);
            }
            return findNonEmptyLevel(level + 1);
        }

        return -1;
    }

    @Override
    public final boolean hasNext() {
        return hasCurrent;
    }

    @Override
    public Object next() {
        if (hasCurrent) {
            // The result is read before advance, because advance may reset this level's entries.
            Object result = levels[currentLevel].next();
            advance();
            return result;
        } else {
            // Calling next after the tree is used up goes to Assertions.fail; the null return is
            // reached only if that call returns.
            Assertions.fail();
            return null;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
