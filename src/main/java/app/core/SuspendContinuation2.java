/*
 * Resumption state for the processor's suspending map call.
 */
package app.core;

public final class SuspendContinuation2 extends ResolvableSource {

    public final SelectionProcessor processor;

    public Object result;

    public int label;

    public ValueMapper savedMapper;

    public int savedInt;

    public SuspendContinuation2(SelectionProcessor centroids, Continuation2 continuation2) {
        super(continuation2);
        this.processor = centroids;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed before map is re-entered with
        // itself.
        this.label |= Integer.MIN_VALUE;
        return this.processor.map(null, this);
    }
}
