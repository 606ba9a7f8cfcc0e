package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** A button's label in a composition (LambdaDispatcher 2): Compose's stringResource, the string read through the composition's context. */
public final class ButtonLabels {
    private ButtonLabels() {
    }

    public static String get(int id, ComposerAdapter scope) {
        Context context = scope.composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return context.getString(id);
    }
}
