package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The observable state of a running owner (a recomposer's lifecycle): a kotlinx StateFlow that
 * observers collect; publish sets a new state.
 */
public final class LifecycleRegistry {
    public final MutableStateFlow<Object> state;

    public LifecycleRegistry(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    /** Sets state to value: always when expected is null, else only while the state is still expected. */
    public boolean publish(Object expected, Object value) {
        if (expected == null) {
            state.setValue(value);
            return true;
        }
        return state.compareAndSet(expected, value);
    }

    public Object getValue() {
        return state.getValue();
    }
}
