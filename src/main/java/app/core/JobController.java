package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * An effect that the composition starts when it is remembered (startJob) and stops when it is forgotten
 * (cancelJob) or abandoned (dispose), as Compose's RememberObserver; it is also an element of the context
 * its job runs in, found under its key. Kotlin's element operations hand on to Kotlin's own element rules.
 */
public interface JobController extends JobContext, CoroutineContext.Element {

    @Override
    ContextKey getKey();

    void startJob();

    void cancelJob();

    void dispose();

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
