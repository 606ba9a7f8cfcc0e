/*
 * Layout params that hand each constructor form straight to the parent class. They add a single
 * panelInfo field, which stays null until a caller sets it.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PanelLayoutParams extends ThemeLayoutParams {
    public TextBuffer panelInfo = null;

    public PanelLayoutParams(int width, int height) {
        super(width, height);
    }

    public PanelLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public PanelLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public PanelLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
