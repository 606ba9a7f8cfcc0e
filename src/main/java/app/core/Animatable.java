package app.core;

import android.os.VibrationEffect;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A haptic composition that an EffectRunner's callback fills: each step is a composition primitive
 * (VibrationEffect.Composition's PRIMITIVE_ ids), its scale and the delay in milliseconds before it.
 * Callers name the one step configure, apply, animate, animateTo, addKeyframe, addStep, addStroke and add.
 */
public final class Animatable implements ValueSteps {
    public final ArrayList<Integer> primitives = new ArrayList<>();
    public final ArrayList<Float> scales = new ArrayList<>();
    public final ArrayList<Integer> delays = new ArrayList<>();

    @Override
    public void add(float scale, int primitive, int delayMs) {
        primitives.add(primitive);
        scales.add(scale);
        delays.add(delayMs);
    }

    public void configure(float scale, int primitive, int delayMs) {
        add(scale, primitive, delayMs);
    }

    public void apply(float scale, int primitive, int delayMs) {
        add(scale, primitive, delayMs);
    }

    public void animate(float scale, int primitive, int delayMs) {
        add(scale, primitive, delayMs);
    }

    public void animateTo(float scale, int primitive, int delayMs) {
        add(scale, primitive, delayMs);
    }

    public void addKeyframe(float scale, int primitive, int delayMs) {
        add(scale, primitive, delayMs);
    }

    public void addStep(float scale, int primitive, int delayMs) {
        add(scale, primitive, delayMs);
    }

    public void addStroke(float scale, int primitive, int delayMs) {
        add(scale, primitive, delayMs);
    }

    /** True when there is at least one step and the vibrator plays every primitive used. */
    public boolean playableWith(Collection supportedPrimitives) {
        return !primitives.isEmpty() && supportedPrimitives.containsAll(primitives);
    }

    /** The steps as one effect (API R and later). */
    public VibrationEffect compose() {
        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        for (int i = 0; i < primitives.size(); i++) {
            composition.addPrimitive(primitives.get(i), scales.get(i), delays.get(i));
        }
        return composition.compose();
    }
}
