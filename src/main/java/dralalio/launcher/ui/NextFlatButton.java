/*
 * A MaterialButton that defaults to the nextFlatButtonStyle theme attribute. It then forces the
 * button text appearance and removes vertical padding.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.core.DefaultArgsMarker;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;

public final class NextFlatButton extends MaterialButton {
    public NextFlatButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public NextFlatButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public NextFlatButton(Context context, AttributeSet attributeSet, int i, int i2, DefaultArgsMarker defaultConstructorMarker) {
        // Bit 4 of the mask replaces the style attribute with R.attr.nextFlatButtonStyle.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? R.attr.nextFlatButtonStyle : i);
    }

    public NextFlatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applied after super, so it overrides any text appearance that came from the style.
        setTextAppearance(R.style.NextText_Button);
        // Zeroes only the top and bottom padding and keeps the horizontal padding from the style.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
    }
}
