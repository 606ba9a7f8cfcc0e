/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor's, taking each
 * intermediate view's position, scroll and transform matrix into account. Scratch Matrix and RectF
 * objects are cached per thread, so repeated calls on a thread reuse the same two objects.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewCoordinates {
    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal rectCache = new ThreadLocal<>();

    public static void getDescendantRect(TextInputLayout layout, View view, Rect rect) {
        // Starting from the view's own bounds (0, 0, width, height) gives the view's full
        // rectangle in the layout's coordinates.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToAncestor(layout, view, rect);
    }

    public static void mapRectToAncestor(ViewGroup ancestor, View descendant, Rect rect) {
        ThreadLocal threadLocal0 = matrixCache;
        Matrix matrix = (Matrix) threadLocal0.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal0.set(matrix);
        } else {
            // A cached matrix is reset so transforms from an earlier call do not pile up.
            matrix.reset();
        }
        accumulateViewMatrix(ancestor, descendant, matrix);
        ThreadLocal threadLocal = rectCache;
        RectF rectF = (RectF) threadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative edges to the nearest pixel, e.g. 10.6
        // becomes 11 and 10.4 becomes 10.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    // Builds the matrix that maps the view's coordinates into those of the given ancestor.
    public static void accumulateViewMatrix(ViewParent parent, View view, Matrix matrix) {
        ViewParent viewParent = view.getParent();
        // The recursion climbs until it reaches the given ancestor or a parent that is not a View,
        // and applies the outermost offsets first.
        if (viewParent instanceof View && viewParent != parent) {
            View parentView = (View) viewParent;
            accumulateViewMatrix(parent, parentView, matrix);
            // The parent's scroll is subtracted because a child's left and top are in the parent's
            // unscrolled coordinates; e.g. a child at top 300 in a parent scrolled by 100 lands at
            // 200.
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        // A view that is rotated, scaled or translated adds its own transform after its offset; an
        // identity matrix is skipped.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
