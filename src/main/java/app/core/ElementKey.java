package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * The key of one kind of coroutine context element (Kotlin's CoroutineContext.Key), such as a
 * coroutine's name; each kind has one key object, told apart by its id.
 */
@SuppressWarnings("rawtypes")
public final class ElementKey<E> implements CoroutineContext.Key {
    public final int id;

    public ElementKey(int id) {
        this.id = id;
    }
}
