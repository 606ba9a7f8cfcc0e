package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines' flow helpers under the names that the app's Java code calls. */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** flow as the app's FlowSource: the same values. */
    public static FlowSource toFlow(Flow flow) {
        if (flow instanceof FlowSource) {
            return (FlowSource) flow;
        }
        return new FlowSource() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                return flow.collect(collector, continuation);
            }
        };
    }
}
