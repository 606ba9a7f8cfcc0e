package app.core;

/**
 * The finished value of a suspending call, boxed so that it stays apart from the suspension marker;
 * the resumed caller unwraps value.
 */
public final class ResultBox {

    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ResultBox(value=" + value + ")";
    }
}
