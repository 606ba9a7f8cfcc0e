package app.core;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.Spring;

import kotlin.coroutines.Continuation;

/**
 * An animated float, such as a scale that rests at 1: Compose's Animatable over one float
 * (Defaults.of makes one), under the name that its callers use. getValue and primary read its
 * current value; snapTo sets it at once, stopping a running animation.
 */
public final class ScaleValue {
    public final Animatable<Float, AnimationVector1D> animatable;

    public ScaleValue(float initialValue) {
        this.animatable = AnimatableKt.Animatable(initialValue, Spring.DefaultDisplacementThreshold);
    }

    public Object getValue() {
        return animatable.getValue();
    }

    /** The current value, under the name that some callers read it by. */
    public Object primary() {
        return getValue();
    }

    /** Sets the value to target at once (a suspend call: COROUTINE_SUSPENDED or Unit). */
    public Object snapTo(Object target, Continuation<? super kotlin.Unit> continuation) {
        return animatable.snapTo((Float) target, continuation);
    }

    /**
     * Animates the value to target with spec from its current velocity (Animatable.animateTo; a
     * suspend call: COROUTINE_SUSPENDED or the animation's result).
     */
    public static Object animateTo(ScaleValue value, Object target, AnimationSpec spec,
            Continuation continuation) {
        return value.animatable.animateTo((Float) target, spec, value.animatable.getVelocity(), null, continuation);
    }
}
