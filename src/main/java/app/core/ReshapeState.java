package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The icon shape setting that the shape sheet edits: the chosen shape (an IconCallback) and whether icons are reshaped. */
public final class ReshapeState {
    public final MutableStateFlow<Object> flow;
    public final MutableStateFlow<Boolean> reshaped;

    public ReshapeState(Object shape, boolean reshaped) {
        this.flow = StateFlowKt.MutableStateFlow(shape);
        this.reshaped = StateFlowKt.MutableStateFlow(reshaped);
    }

    public final boolean isReshaped() {
        return reshaped.getValue();
    }
}
