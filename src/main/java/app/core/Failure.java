/*
 * Result value carrying the exception a computation threw; equality compares the throwables
 * through EqualityUtils.equal, and hashCode and toString both use the throwable.
 */
package app.core;

import java.io.Serializable;

/**
 * Failed result holding the thrown exception.
 */
public final class Failure implements Serializable, PaywallViewState {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object o) {
        // Only another Failure can be equal; any other type, null included, gives false.
        if (o instanceof Failure) {
            Throwable t = ((Failure) o).throwable;
            return EqualityUtils.equal(this.throwable, t);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.throwable + ")";
    }
}
