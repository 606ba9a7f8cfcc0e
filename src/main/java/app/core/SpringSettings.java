package app.core;

/** Spring stiffness, damping ratio and rest position of a {@link SpringAnimator}. */
public final class SpringSettings {
    public float finalPosition;
    public float dampingRatio = 0.5f;
    public float stiffness = 1500f;

    public SpringSettings(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** A ratio below 0 is refused, as a spring cannot have negative damping. */
    public final SpringSettings setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    /** A stiffness of 0 or below is refused. */
    public final SpringSettings setStiffness(float stiffness) {
        if (stiffness <= 0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.stiffness = stiffness;
        return this;
    }
}
