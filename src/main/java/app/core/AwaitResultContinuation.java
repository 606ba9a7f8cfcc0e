/*
 * When resumed, this continuation stores the result, flags its label and calls the collector's
 * emit again with a null value and itself.
 */
package app.core;

public final class AwaitResultContinuation extends ResolvableSource {

    public Object result;
    public int label;
    public final CollectorWrapper collector;

    public AwaitResultContinuation(CollectorWrapper collector, Continuation2 uCont) {
        super(uCont);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
