package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    
    public final int variant;
    public final String namePrefix;
    /** Numbers the threads of a counting factory (null: every thread is named namePrefix). */
    public final AtomicLong counter;

    public NamedThreadFactory(String namePrefix, int variant) {
        this.variant = variant;
        this.namePrefix = namePrefix;
        this.counter = null;
    }

    /** The factory of TaskExecutor2's background executor: its threads are numbered by counter. */
    public NamedThreadFactory(AtomicLong counter) {
        this.variant = 1;
        this.namePrefix = "awaitEvenIfOnMainThread task continuation executor";
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Variant 0 gives threads maximum priority 10. Other variants inherit the creating
        // thread's priority. Every thread is named namePrefix (and its number, for a counting factory).
        switch (variant) {
            case 0:
                Thread thread = new Thread(r, namePrefix);
                thread.setPriority(10);
                return thread;
            default:
                return new Thread(r, counter == null ? namePrefix : namePrefix + counter.getAndIncrement());
        }
    }
}
