package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** An icon with a second drawable (a badge or an activity icon) drawn over it, both to the same bounds. */
public final class LayeredDrawable extends LayerDrawable {
    public LayeredDrawable(Drawable base, Drawable overlay) {
        super(new Drawable[] {base, overlay});
    }
}
