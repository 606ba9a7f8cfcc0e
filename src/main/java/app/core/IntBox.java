package app.core;

/** One animated number, held as a float. */
public final class IntBox {
    public float value;

    public IntBox(float value) {
        this.value = value;
    }
}
