/*
 * Reads a RecyclerView child's top and bottom edges with its item decorations included, asking its
 * parent's layout manager; a view not held by a RecyclerView, or one whose RecyclerView has no
 * layout manager, gets its plain edges instead.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/** Edges of a RecyclerView child including its item decorations, read from its own layout manager. */
public final class LayoutManager {
    private LayoutManager() {
    }

    public static int decoratedTop(View child) {
        RecyclerView.LayoutManager manager = managerOf(child);
        return manager != null ? manager.getDecoratedTop(child) : child.getTop();
    }

    public static int decoratedBottom(View child) {
        RecyclerView.LayoutManager manager = managerOf(child);
        return manager != null ? manager.getDecoratedBottom(child) : child.getBottom();
    }

    /**
     * Null when the parent is not a RecyclerView or has no layout manager set.
     */
    private static RecyclerView.LayoutManager managerOf(View child) {
        ViewParent parent = child.getParent();
        return parent instanceof RecyclerView ? ((RecyclerView) parent).getLayoutManager() : null;
    }
}
