package app.core;

import java.util.concurrent.CancellationException;

/** Cancels a mutation that a newer one took over from. */
public final class MutationInterruptedException extends CancellationException {
    public MutationInterruptedException(String message) {
        super(message);
    }
}
