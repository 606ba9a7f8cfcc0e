package app.core;

/**
 * Single-method mapping callback. Each call receives the value and a continuation.
 */
public interface ValueMapper {
    Object map(Object value, Continuation2 continuation);

    /**
     * The call as a Kotlin suspend map (RatePromptAction overrides it; Kotlin callers reach it as mapper.map(value)):
     * hands on to the continuation form, as FlowSupport's ValueMapper.map does.
     */
    default Object map(Object value, kotlin.coroutines.Continuation<Object> continuation) {
        return map(value, ScopeKt.asContinuation2(continuation));
    }
}
