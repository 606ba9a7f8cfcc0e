package app.core;

import androidx.dynamicanimation.animation.SpringForce;

/** The spring that a spring animation settles on finalPosition with (force is the platform spring). */
public class Spring {
    public final SpringForce force;

    public Spring(float finalPosition) {
        this.force = new SpringForce(finalPosition);
    }

    public Spring setStiffness(float stiffness) {
        force.setStiffness(stiffness);
        return this;
    }

    /** The damping ratio: below 1 it bounces, 1 settles without bouncing. */
    public Spring setDampingRatio(float dampingRatio) {
        force.setDampingRatio(dampingRatio);
        return this;
    }

    public Spring setDamping(float dampingRatio) {
        return setDampingRatio(dampingRatio);
    }
}
