package app.core;

import android.graphics.Rect;

/** Rectangle helpers of the highlight overlays. */
public final class Registry {
    private Registry() {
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
