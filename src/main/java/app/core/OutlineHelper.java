package app.core;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public abstract class OutlineHelper {
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }

    /**
     * The view of a widget whose bounds its host clips to (HomeWidgetHostView): the first view under
     * host with the id android.R.id.background, else the host's only child, else none.
     */
    public static View findOutlineView(View host) {
        View background = findBackground(host);
        if (background != null) {
            return background;
        }
        if (host instanceof ViewGroup && ((ViewGroup) host).getChildCount() == 1) {
            return ((ViewGroup) host).getChildAt(0);
        }
        return null;
    }

    private static View findBackground(View view) {
        if (view.getId() == android.R.id.background) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findBackground(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets out to the bounds of view, a view under host, in host's coordinates. */
    public static void computeOutlineBounds(View host, View view, Rect out) {
        out.set(0, 0, view.getWidth(), view.getHeight());
        if (view != host && host instanceof ViewGroup) {
            ((ViewGroup) host).offsetDescendantRectToMyCoords(view, out);
        }
    }
}
