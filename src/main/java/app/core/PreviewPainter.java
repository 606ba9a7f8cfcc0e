package app.core;

import android.graphics.drawable.Drawable;

/**
 * What a theme card's preview paints its background and surface with (DialogActionHandler 21, made by
 * AnimatorAwait.toPainter); DialogFlowLambda 7 hands it out as the loaded image.
 */
public interface PreviewPainter {
    Drawable getDrawable();
}
