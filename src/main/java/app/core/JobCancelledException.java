package app.core;

import java.util.concurrent.CancellationException;

/** Cancels the job that a holder launched when the holder is disposed or the job is dropped. */
public final class JobCancelledException extends CancellationException {

    public JobCancelledException() {
        super("The coroutine scope left the composition");
    }
}
