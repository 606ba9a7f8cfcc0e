package app.core;

import android.graphics.Rect;

/**
 * Shared base of small objects that carry a kind and one value: a layout rule around a host view,
 * a fragment animation loader around its operation (owner), a message router around its context. The one
 * value is readable under each of those names. The layout methods are overridden by layout rules.
 */
public class MessageRouterDelegate {
    public final int kind;
    public final Object hostView;
    public final Object value;
    public final Object context;
    public final Object owner;

    public MessageRouterDelegate(int kind) {
        this(kind, null);
    }

    public MessageRouterDelegate(int kind, Object value) {
        this.kind = kind;
        this.hostView = value;
        this.value = value;
        this.context = value;
        this.owner = value;
    }

    public int getMarginSize() {
        return 0;
    }

    public Rect computeEdgeRect(int edge, Rect rect) {
        return rect;
    }

    public Rect computeChildRect(MessageRouterDelegate layoutRule, Rect rect) {
        return rect;
    }

    public int computeOverlap() {
        return 0;
    }
}
