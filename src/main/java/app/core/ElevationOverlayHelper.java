/*
 * Tints theme-surface colours by elevation, using theme attributes read once at construction. Any
 * colour passes through unchanged when overlays are disabled, and so does any colour other than
 * the surface colour. A surface colour is blended toward the overlay colour by a fraction derived
 * from elevation, may get a faint accent, and keeps its original alpha.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

import dralalio.launcher.R;

public final class ElevationOverlayHelper {
    public static final int OVERLAY_ALPHA_STEP;
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    static {
        // Math.round(5.1) gives 5, the alpha applied to the accent colour.
        OVERLAY_ALPHA_STEP = (int) Math.round(5.1d);
    }

    public ElevationOverlayHelper(Context context) {
        boolean enabled = ThemeAttrs.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = BitmapUtils2.resolveColor(context, R.attr.elevationOverlayColor);
        int accentColor = BitmapUtils2.resolveColor(context, R.attr.elevationOverlayAccentColor);
        int surfaceColor = BitmapUtils2.resolveColor(context, R.attr.colorSurface);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int applyElevationOverlay(int baseColor, float elevation) {
        if (!enabled) {
            return baseColor;
        }
        int opaqueColor = ColorMath.withAlpha(baseColor, 255);
        if (opaqueColor != surfaceColor) {
            return baseColor;
        }
        float density = this.density;
        float fraction = 0.0f;
        if (!(density <= 0.0f) && !(elevation <= 0.0f)) {
            // Elevation 8 at density 2 is 4 dp: ln(5)≈1.609, times 4.5 is ≈7.24, plus 2 gives
            // 9.24, so the fraction is ≈0.092. It is capped at 1 and stays 0 when density or
            // elevation is not positive.
            float layers = ((float) Math.log1p(elevation / this.density)) * 4.5f;
            fraction = Math.min((layers + 2.0f) / 100.0f, 1.0f);
        }
        int applied = BitmapUtils2.blend(fraction, opaqueColor, overlayColor);
        if (fraction > 0.0f) {
            int accent = accentColor;
            if (accent != 0) {
                applied = ColorMath.composite(ColorMath.withAlpha(accent, OVERLAY_ALPHA_STEP), applied);
            }
        }
        return ColorMath.withAlpha(applied, Color.alpha(baseColor));
    }
}
