package app.core;

/** One animated float value. */
public final class FloatBox {
    public float value;

    public FloatBox(float value) {
        this.value = value;
    }
}
