/*
 * A keyframe holding one float value that can be copied from another keyframe or cloned at a new
 * time.
 */
package app.core;

public final class FloatKeyframe extends Keyframe {
    public float value;

    @Override
    public final void assignFrom(Keyframe other) {
        // A keyframe that is not a FloatKeyframe fails this cast with a ClassCastException.
        this.value = ((FloatKeyframe) other).value;
    }

    @Override 
    public final Keyframe copyAtTime(long time) {
        return new FloatKeyframe(time, this.value);
    }

    public FloatKeyframe(long time, float value) {
        super(time);
        this.value = value;
    }
}
