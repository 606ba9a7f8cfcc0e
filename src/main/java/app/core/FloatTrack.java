package app.core;

/**
 * The values that an animation runs on, one float per dimension (Compose's AnimationVector, whose
 * members Kotlin keeps internal): read, written, counted, and copied empty for a new frame.
 */
public final class FloatTrack {
    private final float[] values;

    public FloatTrack(int size) {
        this.values = new float[size];
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }

    /** get, as the spring specs read one dimension's value (ObjectHolder). */
    public float itemAt(int index) {
        return get(index);
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    /** A track of the same size with every value 0. */
    public FloatTrack newInstance() {
        return new FloatTrack(values.length);
    }
}
