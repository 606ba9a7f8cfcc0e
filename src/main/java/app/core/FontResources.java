package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads the font that a resource names. */
public final class FontResources {
    private FontResources() {
    }

    /** The font of resId; throws Resources.NotFoundException when there is none. */
    public static Typeface load(Context context, int resId) {
        return ResourcesCompat.getFont(context, resId);
    }
}
