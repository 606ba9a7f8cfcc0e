package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Resolves the image view's content size with padding subtracted, or suspends until a pre-draw
 * pass yields one.
 */
public final class RealViewSizeResolver implements StateSource {
    public final View view;

    public RealViewSizeResolver(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * WRAP_CONTENT gives an undefined dimension. Otherwise the layout param minus padding is used
     * if positive, then the measured size minus padding, else null. Example: param 200 with
     * padding 16 gives 184; MATCH_PARENT (-1) falls back to the measured size.
     */
    public static Dimension getDimension(int paramSize, int viewSize, int paddingSize) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if (paramSize == -2) {
            return UndefinedDimension.INSTANCE;
        }
        int insetParamSize = paramSize - paddingSize;
        if (insetParamSize > 0) {
            if (insetParamSize > 0) {
                return new PixelDimension(insetParamSize);
            }
            Requirements.fail("px must be > 0.");
            return null;
        }
        int insetViewSize = viewSize - paddingSize;
        if (insetViewSize > 0) {
            if (insetViewSize > 0) {
                return new PixelDimension(insetViewSize);
            }
            Requirements.fail("px must be > 0.");
        }
        return null;
    }

    public final Size getSize() {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params count as -1, so the measured width decides.
        int i = layoutParams != null ? layoutParams.width : -1;
        int width = view.getWidth();
        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
        Dimension widthDimension = getDimension(i, width, paddingRight);
        // Height is only resolved once width is known. A null for either axis makes the whole size
        // null.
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
        // The constant term stands for subtractPadding, always true here, matching toString.
        return Boolean.hashCode(true) + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RealViewSizeResolver(view=" + this.view + ", subtractPadding=true)";
    }

    @Override
    public final Object transform(final SuspendContinuation continuation) {
        Size size = getSize();
        if (size != null) {
            return size;
        }
        // No size yet: suspend until a pre-draw pass reports one.
        Callback4 callback4 = new Callback4(1, ContinuationFactory.create(continuation));
        callback4.start();
        // The observer is captured once so the cancel action removes the listener from the same
        // instance it was added to.
        final ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        final PreDrawSizeListener preDrawListener = new PreDrawSizeListener(this, viewTreeObserver, callback4);
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        // On cancellation the pre-draw listener is removed, so it does not outlive the wait.
        callback4.onCancel(new ObserverCleanupAction(this, viewTreeObserver, preDrawListener, 2));
        return callback4.await();
    }
}
