package app.core;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's rules for one context element, for elements written in Java under the JobContext names. */
public final class ContextElements {
    private ContextElements() {
    }

    /** The context without key: empty when it is the element's own key, else the element itself. */
    public static JobContext wrap(CoroutineContext.Element element, ContextKey key) {
        return JobContext.of(CoroutineContext.Element.DefaultImpls.minusKey(element, key));
    }

    /** The element itself when key is its key, else null. */
    public static MarkerInterface release(CoroutineContext.Element element, ContextKey key) {
        return (MarkerInterface) CoroutineContext.Element.DefaultImpls.get(element, key);
    }
}
