package app.core;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/** View helpers of the theme editor's buttons. */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** Shows text as the view's tooltip on long press or hover. */
    public static void setTooltipText(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
