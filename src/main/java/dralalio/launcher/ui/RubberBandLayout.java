package dralalio.launcher.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.core.BandAnimationImpl;
import app.core.Interpolators;

/**
 * A container whose content stretches like a rubber band when a scroll goes past its end: the
 * unconsumed scroll moves the content at half speed, and animateOverscrollTo springs it back (or
 * away, for a dismiss).
 */
public class RubberBandLayout extends FrameLayout {
    /** Whether a dismiss animation runs; the overscroll is not released meanwhile. */
    public static final class DismissState {
        public boolean dismissAnimating;
    }

    public final DismissState dismissState = new DismissState();
    private float overscroll;
    private ValueAnimator animator;

    public RubberBandLayout(Context context) {
        super(context);
    }

    public RubberBandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RubberBandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds the unconsumed vertical scroll dy (pixels, positive upwards) to the stretch. */
    public void setOverscroll(int dy) {
        if (animator != null) {
            animator.cancel();
        }
        applyOverscroll(overscroll - dy * 0.5f);
    }

    /** A new animation step for layout (RubberBandSwipeAnimator sets and applies it). */
    public static Object animatorOf(RubberBandLayout layout) {
        return new BandAnimationImpl();
    }

    /** Drops the stretch at once (MotionLayoutRubberBandChild.reset). */
    public void resetOverscroll() {
        if (animator != null) {
            animator.cancel();
        }
        applyOverscroll(0f);
    }

    private void applyOverscroll(float value) {
        overscroll = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(value);
        }
    }

    /** Animates the stretch to target; a dismiss marks the state until it ends. */
    public void animateOverscrollTo(float target, boolean dismiss) {
        if (animator != null) {
            animator.cancel();
        }
        dismissState.dismissAnimating = dismiss;
        ValueAnimator next = ValueAnimator.ofFloat(overscroll, target);
        next.setInterpolator(Interpolators.decelerate);
        next.setDuration(300L);
        next.addUpdateListener(a -> applyOverscroll((Float) a.getAnimatedValue()));
        next.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissState.dismissAnimating = false;
            }
        });
        animator = next;
        next.start();
    }
}
