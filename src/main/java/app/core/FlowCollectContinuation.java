/*
 * Holds the state of a suspended collect call on operator: on resume it stores the result, sets
 * label's high bit, and calls operator.collect again with itself as the continuation, returning
 * whatever that call returns.
 */
package app.core;

public final class FlowCollectContinuation extends ResolvableSource {
    public Object result;
    public float weight;
    public Collector collector;
    public FlowOwner owner;
    public int label;
    public final FlowOperator operator;

    public FlowCollectContinuation(FlowOperator operator, ResolvableSource completion) {
        super(completion);
        this.operator = operator;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.operator.collect(null, null, this);
    }
}
