package app.core;

import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function0;

/**
 * Delivers the source's current value to the receiver while holding the semaphore (EmojiTask kind 7),
 * so one delivery runs at a time.
 */
public final class SemaphoreTask {
    public final Semaphore semaphore;
    public final ValueReceiver receiver;
    public final Source source;

    public SemaphoreTask(Semaphore semaphore, ValueReceiver receiver, Source source) {
        this.semaphore = semaphore;
        this.receiver = receiver;
        this.source = source;
    }

    /** Where the delivered value is read. */
    public interface Source {
        Object currentValue();
    }
}
