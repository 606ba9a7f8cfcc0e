package app.core;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A floating action button whose icon {@link FabAnimationUpdater} scales while the button shows or hides. */
public final class FabHolder {
    public FloatingActionButton fab;
    /** The icon's current scale. */
    public float translation;

    /** Sets matrix to scale the icon by scale around its centre. */
    public final void applyTransform(float scale, Matrix matrix) {
        matrix.reset();
        Drawable drawable = fab.getDrawable();
        if (drawable != null) {
            matrix.postScale(scale, scale, drawable.getIntrinsicWidth() / 2f, drawable.getIntrinsicHeight() / 2f);
        }
    }
}
