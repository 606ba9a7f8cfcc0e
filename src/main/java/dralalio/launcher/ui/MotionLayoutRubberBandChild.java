package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.BounceAnimator;
import app.core.DefaultArgsMarker;
import app.core.MotionHost;
import app.core.OverscrollEffect;
import app.core.OverscrollHolder;

/**
 * Adds rubber-band overscroll and a snap to progress 0 or 1 when a nested scroll ends.
 */
public final class MotionLayoutRubberBandChild extends MotionHost {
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
    public final void onNestedPreScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Take over the leftover deltas once the scroll has been picked up
        if (this.forceConsume || dxConsumed != 0 || dyConsumed != 0) {
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;
        }
        // forceConsume covers one pre-scroll call only.
        this.forceConsume = false;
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
        OverscrollHolder overscrollHolder = this.overscrollHolder;

        if (overscrollHolder != null) {
            float scale = this.scale;

            // A zero scale is skipped to avoid dividing the velocity by zero.
            if (scale != 0.0f) {
                float vx = this.velocityX / scale;
                float vy = this.velocityY / scale;
                OverscrollEffect overscrollEffect = overscrollHolder.effect;

                if (overscrollEffect != null) {
                    BounceAnimator animator = overscrollEffect.animator;

                    if (animator != null) {
                        float[] scratch = animator.scratch;
                        animator.running = false;

                        MotionHost containerView = animator.motionLayout;
                        float referencePosition = containerView.getProgress();

                        animator.motionLayout.computeBounce(animator.target, referencePosition, animator.duration, animator.damping, scratch);

                        // A nonzero springForce selects the x velocity, otherwise the y velocity
                        // scaled by mass. Both are divided by the matching computeBounce ratio.
                        float velocity = animator.springForce != 0.0f ? (vx * animator.springForce) / scratch[0] : (vy * animator.mass) / scratch[1];

                        if (!Float.isNaN(velocity)) {
                            // Projects a third of the velocity ahead, e.g. 0.4 + 0.6 / 3 = 0.6.
                            referencePosition += velocity / 3.0f;
                        }

                        // No animation when already at 0 or 1, or in mode 3.
                        if (referencePosition != 0.0f) {
                            float targetPosition = 1.0f;

                            if (referencePosition != 1.0f) {
                                int mode = animator.mode;

                                if (mode != 3) {

                                    // Below the midpoint it snaps to 0, otherwise to 1, so 0.6
                                    // goes to 1.
                                    if (referencePosition < 0.5d) {
                                        targetPosition = 0.0f;
                                    }

                                    containerView.animateTo(targetPosition, velocity, mode);
                                }
                            }
                        }
                    }
                }
            }
        }

        RubberBandLayout rubberBandLayout = this.rubberBandLayout;

        // Releases the overscroll back to 0, except while a dismiss animation is running.
        if (rubberBandLayout != null && !rubberBandLayout.dismissState.dismissAnimating) {
            rubberBandLayout.animateOverscrollTo(0.0f, false);
        }
    }

    @Override
    public final boolean onStartNestedScroll(int axes, int type, View child, View target) {
        // A touch scroll (type 0) turns overscroll back on.
        if (type == 0) {
            this.overscrollEnabled = true;
        }

        OverscrollHolder holder = this.overscrollHolder;

        if (holder != null) {
            OverscrollEffect overscrollEffect = holder.effect;

            if (overscrollEffect != null) {
                BounceAnimator animator = overscrollEffect.animator;

                if (animator != null) {
                    // Accepts the nested scroll only when an animator exists and its bit 2 flag is
                    // clear. Every other case returns false.
                    if ((animator.flags & 2) == 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
