package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A crash report's custom keys waiting to be written (TaskRunnable2 0): the key map, marked while it
 * holds changes not yet written; the write that is queued (cleared when it runs); the report state
 * that writes them (a MarkedTask); and whether they are the internal keys (id).
 */
public final class BatchRequest {
    public final AtomicMarkableReference<StringUtils> entries =
            new AtomicMarkableReference<>(new StringUtils(), false);
    public final AtomicReference<Runnable> pending = new AtomicReference<>(null);
    public final MarkedTask target;
    public final boolean id;

    public BatchRequest(MarkedTask target, boolean id) {
        this.target = target;
        this.id = id;
    }
}
