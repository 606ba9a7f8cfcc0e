package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The counters that list items draw their ids from. subIdCounter is the shared counter of generated row ids (labels,
 * headers, links, characters without a key of their own); AppDrawerScreen reads it as counter. idCounter numbers the
 * screens' own unique items (a voting screen, an expanded divider).
 */
public final class IdGenerator {
    public static final AtomicLong subIdCounter = new AtomicLong();
    public static final AtomicLong counter = subIdCounter;
    public static final AtomicLong idCounter = new AtomicLong();

    private IdGenerator() {
    }
}
