package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The icon shape setting that the shape sheet edits: the chosen shape (an IconCallback) and whether icons are reshaped.
 * It is what the container holds under ResourceHelper (the shape sheet casts its ResourceHelper to it); the home
 * screen's icons are drawn in its shape (IconCallback.currentShape).
 */
public final class ReshapeState implements ResourceHelper {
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
