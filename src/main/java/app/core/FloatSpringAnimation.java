package app.core;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * A spring animation of one rotation of a view (AndroidX's SpringAnimation): start springs the
 * property to target as spring says; running is true from start until it rests or is cancelled, when
 * its end listeners are told. TiltController springs the purchase card's tilt back with two of them.
 */
public final class FloatSpringAnimation {
    /** The rotation about the x axis (the card's forward tilt). */
    public static final DynamicAnimation.ViewProperty PROPERTY_X = DynamicAnimation.ROTATION_X;
    /** The rotation about the y axis (the card's sideways tilt). */
    public static final DynamicAnimation.ViewProperty PROPERTY_Y = DynamicAnimation.ROTATION_Y;

    public final SpringAnimation animation;
    public Spring spring = new Spring(0f);
    public float target;
    public boolean running;

    public FloatSpringAnimation(View view, DynamicAnimation.ViewProperty property) {
        this.animation = new SpringAnimation(view, property);
        animation.addEndListener((anim, canceled, value, velocity) -> running = false);
    }

    public void addEndListener(SpringEndListener listener) {
        animation.addEndListener((anim, canceled, value, velocity) -> listener.onSpringEnd(this, canceled, velocity));
    }

    public void start() {
        SpringForce force = new SpringForce(target);
        force.setStiffness(spring.force.getStiffness());
        force.setDampingRatio(spring.force.getDampingRatio());
        animation.setSpring(force);
        running = true;
        animation.start();
    }
}
