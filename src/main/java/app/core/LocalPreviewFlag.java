package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

/** Whether the composition runs in a preview: Compose's LocalInspectionMode. */
public final class LocalPreviewFlag {
    public static final ProvidableCompositionLocal<Boolean> Key = InspectionModeKt.getLocalInspectionMode();

    private LocalPreviewFlag() {
    }
}
