package app.core;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.graphics.ColorFilter;

/**
 * Compose's tint colour filter (ColorFilter.tint) as the app's Java code builds it: a packed colour (Compose packs it
 * as android.graphics.Color's long form) drawn with a Compose blend mode (0 Clear ... 5 SrcIn ... 28 Luminosity, the
 * order of android.graphics.BlendMode). Below API 29 the platform has only Porter-Duff modes; the modes it lacks
 * draw as SrcOver, as Compose's own tint does.
 */
public final class TintFilter extends ColorFilter {
    public final long color;
    public final int blendMode;

    public TintFilter(int blendMode, long color) {
        super(nativeTint(Color.toArgb(color), blendMode));
        this.color = color;
        this.blendMode = blendMode;
    }

    private static android.graphics.ColorFilter nativeTint(int argb, int blendMode) {
        BlendMode[] modes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? BlendMode.values() : null;
        if (modes != null && blendMode >= 0 && blendMode < modes.length) {
            return new BlendModeColorFilter(argb, modes[blendMode]);
        }
        return new PorterDuffColorFilter(argb, porterDuffMode(blendMode));
    }

    private static PorterDuff.Mode porterDuffMode(int blendMode) {
        switch (blendMode) {
            case 0: return PorterDuff.Mode.CLEAR;
            case 1: return PorterDuff.Mode.SRC;
            case 2: return PorterDuff.Mode.DST;
            case 4: return PorterDuff.Mode.DST_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 6: return PorterDuff.Mode.DST_IN;
            case 7: return PorterDuff.Mode.SRC_OUT;
            case 8: return PorterDuff.Mode.DST_OUT;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 10: return PorterDuff.Mode.DST_ATOP;
            case 11: return PorterDuff.Mode.XOR;
            case 12: return PorterDuff.Mode.ADD;
            case 13:
            case 24: return PorterDuff.Mode.MULTIPLY;
            case 14: return PorterDuff.Mode.SCREEN;
            case 15: return PorterDuff.Mode.OVERLAY;
            case 16: return PorterDuff.Mode.DARKEN;
            case 17: return PorterDuff.Mode.LIGHTEN;
            default: return PorterDuff.Mode.SRC_OVER;
        }
    }
}
