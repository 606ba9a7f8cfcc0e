package core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Material shape drawable that tints itself with the theme's elevation overlay, built from a
 * ShapeAppearanceBuilder.
 */
public final class RoundedShapeDrawable extends MaterialShapeDrawable {

    /**
     * Filled with fillColor, or with the theme's colorSurface when it is null, at the given
     * elevation.
     */
    public static RoundedShapeDrawable createWithElevation(Context context, float elevation, ColorStateList fillColor) {
        RoundedShapeDrawable drawable = new RoundedShapeDrawable();
        drawable.initializeElevationOverlay(context);
        if (fillColor == null) {
            fillColor = ColorStateList.valueOf(MaterialColors.getColor(context,
                    com.google.android.material.R.attr.colorSurface, Color.WHITE));
        }
        drawable.setFillColor(fillColor);
        drawable.setElevation(elevation);
        return drawable;
    }

    public final void setShapeAppearanceModel(ShapeAppearanceBuilder builder) {
        setShapeAppearanceModel(builder.build());
    }
}
