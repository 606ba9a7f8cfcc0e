package app.core;

import android.graphics.drawable.Drawable;

/** Wraps a drawable so that a tint set on the wrapper does not change the shared original. */
public final class TintWrapperDrawable extends android.graphics.drawable.DrawableWrapper {
    public TintWrapperDrawable(Drawable drawable) {
        super(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable.mutate());
    }
}
