package app.core;

import android.graphics.drawable.Drawable;

/** An icon tinted and scaled onto a plate of the background colour (a notification's small icon). */
public final class ScaledTintedDrawable extends ScaledIconDrawable {

    public ScaledTintedDrawable(Drawable icon, TintColors colors, float scale) {
        super(icon, new FgBgColors(colors.tintColor, colors.backgroundColor), scale, null);
    }
}
