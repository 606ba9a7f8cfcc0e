/*
 * Layout parameters that add a span index and a span size to ThemeLayoutParams for children placed
 * in a grid.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ThemeLayoutParams {
    public int spanIndex;
    public int spanSize;

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public GridLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public GridLayoutParams(int i, int i2) {
        super(i, i2);
        // Only this width/height constructor sets -1 and 0 explicitly. The other constructors
        // leave both fields at Java's default of 0.
        this.spanIndex = -1;
        this.spanSize = 0;
    }
}
