package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The analytics consent as the prompts and the wallpaper analytics read it: the current consent (a
 * ConsentStatus; null while the user has not decided), observed as a flow, and whether tracking is on
 * (only with consent given). Not final: the consent store (AnalyticsConsentManager) is meant to be one.
 */
public class AnalyticsSettings {
    public final MutableStateFlow<ConsentStatus> observeFlow = StateFlowKt.MutableStateFlow(null);

    public boolean isTrackingEnabled() {
        return ConsentState.isGranted(observeFlow.getValue());
    }
}
