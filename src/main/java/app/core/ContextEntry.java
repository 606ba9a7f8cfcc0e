package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * An element of a coroutine context as ContextElement writes it (lookup, fold, removal and sum under
 * the app's key and context types): a Kotlin CoroutineContext.Element, whose own methods work as
 * Kotlin's defaults do, so that coroutineContext[KEY] finds it.
 */
public interface ContextEntry extends CoroutineContext.Element, ContextValue {
    // Each operation also goes by the name PreferenceStore gives it (bindKey, accept, withKey, transform); each
    // pair hands on to the other, so an entry writes one name of each.
    default ContextValue get(ContextKey key) {
        return bindKey(key);
    }

    default ContextValue bindKey(ContextKey key) {
        return get(key);
    }

    default Object fold(SuspendFunction operation, Object initial) {
        return accept(operation, initial);
    }

    default Object accept(SuspendFunction operation, Object initial) {
        return fold(operation, initial);
    }

    default MarkerInterface minusKey(ContextKey key) {
        return withKey(key);
    }

    default MarkerInterface withKey(ContextKey key) {
        return minusKey(key);
    }

    @Override
    ContextKey getKey();

    default ContextValue plus(ContextValue context) {
        return transform(context);
    }

    default ContextValue transform(ContextValue context) {
        return plus(context);
    }

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
