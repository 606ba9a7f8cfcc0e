package app.core;

/** A number of the script API; a whole number reads as text without a fraction. */
public final class NumberValue extends ScriptValue {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return value == Math.rint(value) && !Double.isInfinite(value) && value >= Long.MIN_VALUE && value < -(double) Long.MIN_VALUE ? Long.toString((long) value) : Double.toString(value);
    }
}
