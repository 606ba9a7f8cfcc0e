package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** Empty space between a layout's parts: Compose's Spacer of the size the modifier sets. */
public final class WorkOperations {
    private WorkOperations() {
    }

    public static void addSpacing(ComposerAdapter scope, Modifier size) {
        SpacerKt.Spacer(size, scope.composer, 0);
    }
}
