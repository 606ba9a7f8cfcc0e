package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * An element of a coroutine context stored under its key, such as a coroutine's name: Kotlin's
 * AbstractCoroutineContextElement, so that kotlinx.coroutines finds it in the context.
 */
public abstract class CoroutineContextElement extends AbstractCoroutineContextElement {

    protected CoroutineContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
