package app.core;

import androidx.dynamicanimation.animation.FloatValueHolder;

/** A float that an animation drives; callers may also read and write {@link #value} directly. */
public class FloatHolder extends FloatValueHolder {
    public float value;

    @Override
    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public float getValue() {
        return value;
    }
}
