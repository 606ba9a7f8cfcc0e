package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The theme editor's colour page model (ThemeFragmentFactory); a dialog button hides it (TaskDispatcher3). */
public final class ColorFragment {
    public final MutableStateFlow<Boolean> visible = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    public final void setVisible(boolean visible) {
        this.visible.setValue(visible);
    }
}
