package app.core;

/**
 * The collector that the frames of a flow's body hand each value to, called as compiled code calls a
 * FlowCollector's emit: with the value and the frame to resume; it answers COROUTINE_SUSPENDED when it suspends.
 */
public interface ValueCollector {
    Object emit(Object value, Continuation2 continuation);
}
