package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the app's lite protocol messages. Each message answers dynamicMethod(int) by code:
 * 1 its memoized "is initialized" byte, 3 its layout info, 4 a new instance, 5 a new builder,
 * 6 its default instance.
 */
public abstract class GeneratedMessageLite implements MessageLite, WrapperConfig {
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    protected static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** True when the message reports itself initialized (its memoized byte is 1). */
    protected static boolean isInitialized(GeneratedMessageLite message, boolean shouldMemoize) {
        Object memoized = message.dynamicMethod(1);
        return memoized instanceof Byte && (Byte) memoized == 1;
    }

    @SuppressWarnings("unchecked")
    protected final <B> B createBuilder() {
        return (B) dynamicMethod(5);
    }

    @SuppressWarnings("unchecked")
    public final <B> B newBuilderForType() {
        return (B) dynamicMethod(5);
    }
}
