package app.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

/**
 * The no-themes screen's background: the theme's accent colour at the top fading out towards the
 * bottom.
 */
public final class GradientBackground extends GradientDrawable {

    public GradientBackground(Context context) {
        super(Orientation.TOP_BOTTOM, colorsOf(context));
    }

    private static int[] colorsOf(Context context) {
        int accent = ThemeColors.resolveColor(context, android.R.attr.colorAccent, null, 6);
        return new int[] {ColorUtils.setAlphaComponent(accent, 0x59), ColorUtils.setAlphaComponent(accent, 0)};
    }
}
