/*
 * A LinearLayout that caps the size it is measured with at maxWidth and maxHeight. Both caps start
 * at Integer.MAX_VALUE, which means no limit, and can be read from XML attributes. The setters
 * request a new layout only when the value actually changes. If measuring with the capped specs
 * throws, the error is logged and the uncapped specs are used instead.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core.ClockStyleable;
import app.core.DefaultArgsMarker;
import app.core.ErrorLogger;

public final class MaxLinearLayout extends LinearLayout {
    public int maxWidth;
    public int maxHeight;

    public MaxLinearLayout(Context context) {
        // Mask 14 sets bits 2, 4 and 8, so the attribute set, the style attribute and the style
        // resource all fall back to null, 0 and 0.
        this(context, null, 0, 0, 14, null);
    }

    public MaxLinearLayout(Context context, AttributeSet set) {
        // Mask 12 keeps the given attribute set and defaults only the two style arguments to 0.
        this(context, set, 0, 0, 12, null);
    }

    public MaxLinearLayout(Context context, AttributeSet set, int i) {
        this(context, set, i, 0, 8, null);
    }

    public MaxLinearLayout(Context context, AttributeSet set, int i, int i2) {
        super(context, set, i, i2);
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        if (set != null) {
            // Index 1 of these attributes gives the width cap and index 0 the height cap. A
            // missing attribute keeps MAX_VALUE.
            TypedArray attrs = context.obtainStyledAttributes(set, ClockStyleable.ATTRS, 0, 0);
            try {
                setMaxWidth(attrs.getDimensionPixelSize(1, this.maxWidth));
                setMaxHeight(attrs.getDimensionPixelSize(0, this.maxHeight));
            } finally {
                // Recycled in finally so the TypedArray is released even if a setter throws.
                attrs.recycle();
            }
        }
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final void setMaxWidth(int value) {
        if (this.maxWidth != value) {
            this.maxWidth = value;
            requestLayout();
        }
    }

    public MaxLinearLayout(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultArgsMarker defaultConstructorMarker) {
        // Each set bit in i3 replaces the matching argument with its default. Bit 2 nulls the
        // attribute set, bit 4 zeroes the style attribute and bit 8 zeroes the style resource.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final void setMaxHeight(int i) {
        if (this.maxHeight != i) {
            this.maxHeight = i;
            requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int limitedWidthSpec = widthMeasureSpec;
            // Only the size is clamped and the mode is kept. For example, AT_MOST 1200 with
            // maxWidth 800 becomes AT_MOST 800.
            if (MeasureSpec.getSize(widthMeasureSpec) > this.maxWidth) {
                limitedWidthSpec = MeasureSpec.makeMeasureSpec(this.maxWidth, MeasureSpec.getMode(widthMeasureSpec));
            }
            int limitedHeightSpec = heightMeasureSpec;
            if (MeasureSpec.getSize(heightMeasureSpec) > this.maxHeight) {
                limitedHeightSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.getMode(heightMeasureSpec));
            }
            super.onMeasure(limitedWidthSpec, limitedHeightSpec);
        } catch (Exception e) {
            ErrorLogger.log(e, "MaxHeightException");
            // Falls back to the specs as given, so the view still gets measured.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
