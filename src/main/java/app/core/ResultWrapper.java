package app.core;

import java.util.Objects;

/** The outcome of an operation, boxed: a value, or the failure it ended with. */
public final class ResultWrapper {
    public static final Companion Companion = new Companion();

    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultWrapper && Objects.equals(value, ((ResultWrapper) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "ResultWrapper(" + value + ")";
    }

    /** The factory side of the result, passed to helpers that build failures. */
    public static final class Companion {
        private Companion() {
        }
    }
}
