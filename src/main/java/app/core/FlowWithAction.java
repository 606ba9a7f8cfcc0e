package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** A flow with an action on its values, chosen by kind: 2 runs the suspending action on each value first (onEach). */
public final class FlowWithAction implements FlowSource {
    public final Flow flow;
    public final Function2 action;
    public final int kind;

    public FlowWithAction(Flow flow, Function2 action, int kind) {
        this.flow = flow;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (kind != 2) {
            throw new IllegalArgumentException("No flow action of kind " + kind);
        }
        return FlowKt.onEach(flow, action).collect(collector, continuation);
    }
}
