package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/** A run of a background worker: the reason it was stopped (-256 until one is set; the first one set stays). */
public final class WorkerRun {
    public final AtomicInteger stopReason = new AtomicInteger(-256);
}
