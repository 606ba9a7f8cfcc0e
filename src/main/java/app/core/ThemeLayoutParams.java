package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ThemeLayoutParams extends ViewGroup.MarginLayoutParams {
    public BaseViewHolder behavior;
    public final Rect insets = new Rect();
    public boolean visibleOnScroll = true;
    public boolean isDirty = false;

    public ThemeLayoutParams(int width, int height) {
        super(width, height);
    }

    public ThemeLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * The cast selects the MarginLayoutParams constructor, so width, height and margins are copied.
     * Behavior, insets and the flags keep their defaults.
     */
    public ThemeLayoutParams(ThemeLayoutParams source) {
        super((ViewGroup.MarginLayoutParams) source);
    }

    public ThemeLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ThemeLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

}
