package app.core;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that keeps an outline of its own; ClipOutlineProvider copies it onto the view. Null
 * leaves the view's outline as it is.
 */
public class OutlinedView extends FrameLayout {
    public Outline outline;

    public OutlinedView(Context context) {
        super(context);
    }

    public OutlinedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
