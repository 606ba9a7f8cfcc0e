package app.core;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * A spring animation of one property of a view. animateTo (setOffset) springs the property from
 * its current value, or from value (offset) when one is set, to the target, starting with
 * velocity and moving as spring says.
 */
public class BannerState {
    public static final DynamicAnimation.ViewProperty TRANSLATION_X = DynamicAnimation.TRANSLATION_X;
    public static final DynamicAnimation.ViewProperty TRANSLATION_Y = DynamicAnimation.TRANSLATION_Y;
    public static final DynamicAnimation.ViewProperty ALPHA = DynamicAnimation.ALPHA;
    public static final DynamicAnimation.ViewProperty ROTATION = DynamicAnimation.ROTATION;
    /** The view's vertical position. */
    public static final DynamicAnimation.ViewProperty positionProperty = DynamicAnimation.TRANSLATION_Y;

    public final View view;
    public final DynamicAnimation.ViewProperty property;
    public final SpringAnimation animation;
    public Spring spring = new Spring(0f);
    public float velocity;
    /** The value the next animation starts from; NaN starts from the property's current value. */
    public float value = Float.NaN;
    public float offset = Float.NaN;

    public BannerState(View view, DynamicAnimation.ViewProperty property) {
        this.view = view;
        this.property = property;
        this.animation = new SpringAnimation(view, property);
    }

    /** Uses a spring of the given stiffness and damping ratio. */
    public void configure(float stiffness, float dampingRatio) {
        Spring configured = new Spring(0f);
        configured.setStiffness(stiffness);
        configured.setDampingRatio(dampingRatio);
        this.spring = configured;
    }

    public void animateTo(float target) {
        SpringForce force = new SpringForce(target);
        force.setStiffness(spring.force.getStiffness());
        force.setDampingRatio(spring.force.getDampingRatio());
        animation.setSpring(force);
        float start = !Float.isNaN(value) ? value : offset;
        if (!Float.isNaN(start)) {
            animation.setStartValue(start);
            value = Float.NaN;
            offset = Float.NaN;
        }
        animation.setStartVelocity(velocity);
        animation.start();
    }

    public void setOffset(float target) {
        animateTo(target);
    }

    public void stop() {
        animation.cancel();
    }

    public void cancel() {
        stop();
    }
}
