package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.core.DefaultArgsMarker;

/**
 * Adds rubber-band overscroll and a snap to progress 0 or 1 when a nested scroll ends.
 */
public final class MotionLayoutRubberBandChild extends MotionLayout {
    public RubberBandLayout rubberBandLayout;
    public boolean overscrollEnabled = true;

    public MotionLayoutRubberBandChild(Context context) {
        this(context, null, 0, 6, null);
    }

    public MotionLayoutRubberBandChild(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public MotionLayoutRubberBandChild(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public MotionLayoutRubberBandChild(Context context, AttributeSet attributeSet, int i, int i2, DefaultArgsMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final RubberBandLayout getRubberBandLayout() {
        return this.rubberBandLayout;
    }

    public final void setRubberBandLayout(RubberBandLayout rubberBandLayout) {
        this.rubberBandLayout = rubberBandLayout;
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // MotionLayout takes over the leftover deltas once the scroll has been picked up.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Leftover vertical movement becomes rubber-band overscroll, but only while a touch scroll
        // has it enabled.
        if (this.overscrollEnabled && dyUnconsumed != 0) {
            RubberBandLayout rubberBandLayout = this.rubberBandLayout;
            if (rubberBandLayout != null) {
                rubberBandLayout.setOverscroll(dyUnconsumed);
            }
        }
    }

    @Override
    public final void onStopNestedScroll(View child, int type) {
        // Type 1 is a non-touch (fling) scroll. Ending one blocks overscroll until the next touch
        // scroll starts.
        if (type == 1) {
            this.overscrollEnabled = false;
        }
        // MotionLayout snaps the transition to progress 0 or 1, projecting a third of the scroll
        // velocity ahead (0.4 with 0.6 to spare goes to 1).
        super.onStopNestedScroll(child, type);

        RubberBandLayout rubberBandLayout = this.rubberBandLayout;

        // Releases the overscroll back to 0, except while a dismiss animation is running.
        if (rubberBandLayout != null && !rubberBandLayout.dismissState.dismissAnimating) {
            rubberBandLayout.animateOverscrollTo(0.0f, false);
        }
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // A touch scroll (type 0) turns overscroll back on.
        if (type == 0) {
            this.overscrollEnabled = true;
        }
        // MotionLayout accepts the nested scroll only when its transition has a touch response
        // that does not disable scrolling.
        return super.onStartNestedScroll(child, target, axes, type);
    }

    /** Takes the rubber-band offset back to 0 (RubberBandAnimationListener, before the list falls in). */
    public final void reset() {
        if (this.rubberBandLayout != null) {
            this.rubberBandLayout.resetOverscroll();
        }
    }

    /**
     * Brings the layout to its end state (the purchase page calls it once its views are revealed without
     * animations). A guess: no file shows the body.
     */
    public final void Y19PWWNQSqK9akFvNnpBMtSf6() {
        transitionToEnd();
    }
}
