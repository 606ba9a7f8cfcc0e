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

    /** The id of an app row in a screen's section kind (the voting screen: 1 its votes and suggestions, 0 its lists). */
    public static long buildHsiId(int kind, AppEntry item) {
        return ((long) kind << 32) | (item.uniqueId & 0xFFFFFFFFL);
    }
}
