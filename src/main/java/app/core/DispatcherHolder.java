package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Map copies and capacities, text conversions, and the default dispatcher. */
public final class DispatcherHolder {

    /** The dispatcher for CPU work (kotlinx's Dispatchers.Default). */
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    public static final CoroutineDispatcher dispatcher = DEFAULT;

    private DispatcherHolder() {
    }

    /** A read-only copy of the map that keeps its order. */
    public static Map copyOf(Map map) {
        switch (map.size()) {
            case 0:
                return Collections.emptyMap();
            default:
                return Collections.unmodifiableMap(new LinkedHashMap(map));
        }
    }

    public static Map immutableMap(Map map) {
        return copyOf(map);
    }

    public static Map wrapMap(Map map) {
        return copyOf(map);
    }

    public static Map copyMap(Map map) {
        return new LinkedHashMap(map);
    }

    /** The initial capacity of a hash map that holds size entries without rehashing (Kotlin's mapCapacity). */
    public static int mapCapacity(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        if (size < (1 << 30)) {
            return (int) (size / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** The flags as a bitmap: their binary digits, e.g. 5 as "101". */
    public static String formatFlags(int flags) {
        return Integer.toBinaryString(flags);
    }

    public static String stringOrEmpty(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    public static CharSequence wrapText(CharSequence text) {
        return text;
    }

    public static CharSequence asText(CharSequence text) {
        return text;
    }

    public static CharSequence asString(CharSequence text) {
        return text;
    }

    /** The element itself when it is stored under key, else null (a context element's lookup). */
    public static ContextValue getElement(ContextEntry element, ContextKey key) {
        return (ContextValue) kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** A context element without key: nothing (null) when it is the element's own key, else the element. */
    public static MarkerInterface removeKey(ContextEntry element, ContextKey key) {
        return element.getKey() == key ? null : (MarkerInterface) element;
    }

    /** Installs context's thread-local elements on this thread (kotlinx's updateThreadContext); what restoreThreadContext puts back. */
    public static Object updateThreadContext(kotlin.coroutines.CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /** Puts back the thread-local elements that updateThreadContext replaced. */
    public static void restoreThreadContext(kotlin.coroutines.CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
