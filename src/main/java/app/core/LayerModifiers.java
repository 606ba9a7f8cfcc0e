package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Compose's graphics-layer modifiers. */
public final class LayerModifiers {
    private LayerModifiers() {
    }

    /**
     * A graphics layer given only its shape and clip (mask: every other layer value at its default), which is
     * Compose's Modifier.clip(shape).
     */
    public static Modifier shapedLayer(Modifier modifier, Shape shape, int mask) {
        return ClipKt.clip(modifier, shape);
    }

    /** A graphics layer whose values block sets on each draw. */
    @SuppressWarnings("unchecked")
    public static Modifier graphicsLayer(Modifier modifier, LayerFunction block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1<? super GraphicsLayerScope, Unit>) block);
    }
}
