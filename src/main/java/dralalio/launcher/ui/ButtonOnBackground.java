/*
 * Recolors the default button for use on a background. After the parent constructor has set the
 * shape and sizes, it reads three theme attributes and applies them as the background, ripple and
 * stroke colors. The colors are read in array order, and the attribute array is recycled in every
 * case.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import core.ConstructorMarker;
import app.core.DelayHelper;

import dralalio.launcher.R;

public final class ButtonOnBackground extends ButtonDefaultBackground {

    public ButtonOnBackground(Context context) {
        this(context, null, 0, 6, null);
    }

    public ButtonOnBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ButtonOnBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0, 1 and 2 below follow the order of this array: secondary background, ripple,
        // then thin primary.
        TypedArray attributes = context.obtainStyledAttributes(
                new int[]{
                        R.attr.backgroundColorSecondary,
                        R.attr.onBackgroundRippleColor,
                        R.attr.primaryColorThin
                }
        );
        try {
            // Each color read comes after a checkAttribute call for the same index.
            DelayHelper.checkAttribute(attributes, 0);
            setBackgroundColor(attributes.getColor(0, 0));
            DelayHelper.checkAttribute(attributes, 1);
            setRippleColor(ColorStateList.valueOf(attributes.getColor(1, 0)));
            DelayHelper.checkAttribute(attributes, 2);
            setStrokeColor(ColorStateList.valueOf(attributes.getColor(2, 0)));
        } finally {
            // The finally block recycles the array even if a check or a color read throws.
            attributes.recycle();
        }
    }

    // Default-argument bridge: mask bits select which trailing arguments fall back to defaults
    public ButtonOnBackground(Context context, AttributeSet attributeSet, int defStyle, int mask, ConstructorMarker marker) {
        // For example, mask 6 passes a null attribute set and style 0, and mask 4 keeps
        // attributeSet.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }
}
