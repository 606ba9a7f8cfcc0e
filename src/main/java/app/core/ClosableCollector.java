package app.core;

import kotlin.coroutines.CoroutineContext;

/** A flow collector that may emit only from the context it collects in (LambdaDispatcher 8 checks each emission). */
public class ClosableCollector {
    public final CoroutineContext collectContext;

    public ClosableCollector(CoroutineContext collectContext) {
        this.collectContext = collectContext;
    }
}
