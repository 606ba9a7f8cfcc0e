/*
 * Coil ViewSizeResolver that measures an ImageView with its padding subtracted. getSize works out
 * the width and then the height through getDimension, and returns null if either axis has no
 * usable value; size then falls back to the interface's default suspending wait. equals, hashCode
 * and toString treat the resolver as its view plus a fixed subtractPadding of true.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import coil3.size.Dimension;
import coil3.size.Size;
import coil3.size.ViewSizeResolver;

import kotlin.coroutines.Continuation;

public final class RealViewSizeResolver implements ViewSizeResolver<View> {
    public final View view;

    public RealViewSizeResolver(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * Returns Undefined for WRAP_CONTENT. Otherwise it takes the layout-param size minus padding
     * if that is positive, else the measured size minus padding, and returns null when neither is
     * positive. For example, param 200 with padding 16 gives 184 px. MATCH_PARENT (-1) with a
     * measured width of 300 and padding 16 gives 284 px. The same case before layout, with a
     * measured width of 0, gives null.
     */
    public static Dimension getDimension(int paramSize, int viewSize, int paddingSize) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if (paramSize == -2) {
            return Dimension.Undefined.INSTANCE;
        }
        int insetParamSize = paramSize - paddingSize;
        if (insetParamSize > 0) {
            if (insetParamSize > 0) {
                return PixelDimension.of(insetParamSize);
            }
            Requirements.fail("px must be > 0.");
            return null;
        }
        int insetViewSize = viewSize - paddingSize;
        if (insetViewSize > 0) {
            if (insetViewSize > 0) {
                return PixelDimension.of(insetViewSize);
            }
            Requirements.fail("px must be > 0.");
        }
        return null;
    }

    public final Size getSize() {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params count as -1, which is not WRAP_CONTENT and is not positive once
        // padding is subtracted, so the measured width decides.
        int i = layoutParams != null ? layoutParams.width : -1;
        int width = view.getWidth();
        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
        Dimension widthDimension = getDimension(i, width, paddingRight);
        if (widthDimension != null) {
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            int i4 = layoutParams2 != null ? layoutParams2.height : -1;
            int height = view.getHeight();
            int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
            Dimension heightDimension = getDimension(i4, height, paddingBottom);
            if (heightDimension != null) {
                return new Size(widthDimension, heightDimension);
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RealViewSizeResolver) && EqualityUtils.areEqual(this.view, ((RealViewSizeResolver) other).view);
    }

    @Override
    public final int hashCode() {
        // The hash combines the view's hash with the constant true flag, which fits equals
        // comparing only the view.
        return Boolean.hashCode(true) + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RealViewSizeResolver(view=" + this.view + ", subtractPadding=true)";
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final Object size(final Continuation continuation) {
        Size size = getSize();
        if (size != null) {
            return size;
        }
        // No size yet: ViewSizeResolver's own wait suspends until a pre-draw pass reports one and
        // removes its pre-draw listener again, also on cancellation.
        return ViewSizeResolver.super.size(continuation);
    }
}
