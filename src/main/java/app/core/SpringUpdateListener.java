package app.core;

import androidx.dynamicanimation.animation.DynamicAnimation;

/** The section scrollbar's spring moves the first section's pull (overscrollOffset) and redraws. */
public final class SpringUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final SectionScrollbar owner;

    public SpringUpdateListener(SectionScrollbar owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        owner.overscrollOffset = value;
        owner.invalidateView();
    }
}
