package app.core;

import android.graphics.drawable.Drawable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Small UI helpers: collecting a flow in a scope, and tinting a drawable. */
public final class UiExtensions {
    private UiExtensions() {
    }

    /** Collects the flow in the scope until the scope ends. */
    public static Job launchIn(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    /** A mutated copy of the drawable tinted with the colour. */
    public static Drawable tint(Drawable drawable, int color) {
        return DrawableUtils.tint(drawable, color);
    }
}
