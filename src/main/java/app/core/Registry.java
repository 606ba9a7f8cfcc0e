package app.core;

import android.graphics.Rect;

/** Rectangle helpers of the highlight overlays, and the values that a node's place in the tree provides. */
public final class Registry {
    private Registry() {
    }

    /**
     * The value under key that node's place in the tree provides: the nearest layout node, from the node's own up
     * through its parents, that holds one; null when none does or the node is not attached.
     */
    public static Object get(AnimationEvaluator node, Object key) {
        for (ImageHolder holder = node.holder; holder != null; holder = holder.parent) {
            if (holder.locals != null && holder.locals.containsKey(key)) {
                return holder.locals.get(key);
            }
        }
        return null;
    }

    /** A new rect that pads rect by paddingPx on every side (the given rect is left as it is). */
    public static Rect insetRect(int paddingPx, Rect rect) {
        return new Rect(rect.left - paddingPx, rect.top - paddingPx, rect.right + paddingPx, rect.bottom + paddingPx);
    }

    /**
     * The value that node's place in the tree has under key (as Compose's currentValueOf): what the nearest layout
     * node provides, from node's own up to the root; null when none does or node is not attached.
     */
    public static Object get(AnimationEvaluator node, ViewStateKeys key) {
        for (ImageHolder holder = node.holder; holder != null; holder = holder.parent) {
            if (holder.provided != null && holder.provided.containsKey(key)) {
                return holder.provided.get(key);
            }
        }
        return null;
    }
}
