package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' flow operators under the names the app's code calls them by. */
public final class FlowOps {
    private FlowOps() {
    }

    /** Collects the flow in a new coroutine of the scope. */
    public static Job launchIn(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    /** Each value starts the transform anew, cancelling the transform of the previous one. */
    public static FlowSource transformLatest(Flow flow, Function3 transform) {
        return of(FlowKt.transformLatest(flow, transform));
    }

    /** Each value is mapped anew, cancelling the mapping of the previous one. */
    public static FlowSource mapLatest(Flow flow, Function2 transform) {
        return of(FlowKt.mapLatest(flow, transform));
    }

    /** Leaves out each value equal to the one before it. */
    public static FlowSource distinctUntilChanged(Flow flow) {
        return of(FlowKt.distinctUntilChanged(flow));
    }

    /** The first value of the flow (suspends; NoSuchElementException when it is empty). */
    public static Object first(Flow flow, kotlin.coroutines.Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    /** Collects the flow, cancelling the action on the previous value when a new one comes. */
    public static Object collectLatest(Flow flow, Function2 action, kotlin.coroutines.Continuation continuation) {
        return FlowKt.collectLatest(flow, action, continuation);
    }

    private static FlowSource of(Flow flow) {
        return new FlowSource() {
            @Override
            public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
                return flow.collect(collector, continuation);
            }
        };
    }
}
