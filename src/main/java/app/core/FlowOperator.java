package app.core;

/**
 * The flow operator whose collect FlowCollectContinuation re-enters. No file shows the collection, so the compiled call
 * ends at once (a guess).
 */
public final class FlowOperator {
    public Object collect(Object flow, Object collector, ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }
}
