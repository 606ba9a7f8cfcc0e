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

    /** Runs the action (a suspend block of the value) on each value before it is passed on. */
    public static FlowSource onEachValue(Flow flow, Function2 action) {
        return of(FlowKt.onEach(flow, action));
    }

    /** Buffers the values: capacity and overflow as kotlinx's buffer (overflow: 0 suspend, 1 drop oldest, 2 drop latest). */
    public static FlowSource buffered(Flow flow, int capacity, int overflow) {
        return of(FlowKt.buffer(flow, capacity, kotlinx.coroutines.channels.BufferOverflow.values()[overflow]));
    }

    /** The flow as the app's FlowSource. */
    public static FlowSource wrap(Flow flow) {
        return of(flow);
    }

    /**
     * The source's value when the predicate (a suspend block of the value that never suspends here) accepts it,
     * else null: the value is read once, not waited for.
     */
    public static Object firstMatching(ValueSource source, Function2 predicate) {
        Object value = source.getValue();
        return Boolean.TRUE.equals(predicate.invoke(value, null)) ? value : null;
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
