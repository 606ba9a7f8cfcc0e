package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Makes the app's StateValue: kotlinx's MutableStateFlow holding a first value. */
public final class StateValues {
    private StateValues() {
    }

    public static StateValue create(Object initial) {
        MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(initial);
        return new StateValue() {
            @Override
            public Object getValue() {
                return flow.getValue();
            }

            /** As kotlinx's state update: no expected value (null) sets it whatever it holds. */
            @Override
            public boolean update(Object expect, Object value) {
                if (expect == null) {
                    flow.setValue(value);
                    return true;
                }
                return flow.compareAndSet(expect, value);
            }
        };
    }
}
