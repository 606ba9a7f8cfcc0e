/*
 * Pairs a failed operation's serialized data with the exception it raised and gives the pair value
 * semantics: two wrappers match when both parts match, and the hash and string forms combine both
 * parts.
 */
package app.core;

public final class ErrorWrapper implements OperationResult {
    public final Throwable exception;
    public final SerializedData serialized;

    public ErrorWrapper(SerializedData serializedData, Throwable th) {
        this.serialized = serializedData;
        this.exception = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorWrapper) {
                ErrorWrapper wg = (ErrorWrapper) obj;
                // Serialized data is compared through EqualityUtils.areEqual, while the exception
                // uses its own equals.
                if (EqualityUtils.areEqual(this.serialized, wg.serialized) && this.exception.equals(wg.exception)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode() + (this.serialized.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Error(serialized=" + this.serialized + ", exception=" + this.exception + ")";
    }
}
