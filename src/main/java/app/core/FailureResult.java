/*
 * Wraps a failed outcome's exception so that two results are equal, and hash alike, exactly when
 * their exceptions are.
 */
package app.core;

/** A result that failed, holding the exception it failed with. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Needs a non-null exception; Throwable.equals is identity unless a subclass overrides it.
        return other instanceof FailureResult && exception.equals(((FailureResult) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
