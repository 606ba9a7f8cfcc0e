package app.core;

import java.util.Objects;

/**
 * A pair of two values. Its callers name the slots by role: the first is also x, item, interval
 * and info; the second also y, icon and nodes (a setting name and its value, a point, an item and
 * its icon, a range and the nodes in it).
 */
public final class IconRequest {
    public final Object first;
    public final Object second;
    public final Object x;
    public final Object item;
    public final Object interval;
    public final Object info;
    public final Object y;
    public final Object icon;
    public final Object nodes;

    public IconRequest(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.x = first;
        this.item = first;
        this.interval = first;
        this.info = first;
        this.y = second;
        this.icon = second;
        this.nodes = second;
    }

    /**
     * The request for an app's icon drawn in a fetched pack style (StateDispatchAction's default case, kind 0): the
     * style's id first and the app's name second; its other parts (an empty text, the component's class) are read by
     * nothing.
     */
    public IconRequest(int kind, String styleId, String text, String name, String className) {
        this(styleId, name);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IconRequest)) {
            return false;
        }
        IconRequest o = (IconRequest) other;
        return Objects.equals(first, o.first) && Objects.equals(second, o.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }

    /** The icon request's other role (LauncherWorker 12): the icon provider, the themed context and theme a pack icon is redrawn with. */
    public IconProvider iconProvider;
    public android.view.ContextThemeWrapper themedContext;
    public Theme theme;

    /** The theme's icon style: the icon size. */
    public static final class Theme {
        public final Style iconStyle;

        public Theme(Style iconStyle) {
            this.iconStyle = iconStyle;
        }
    }

    public static final class Style {
        public final int size;

        public Style(int size) {
            this.size = size;
        }
    }
}
