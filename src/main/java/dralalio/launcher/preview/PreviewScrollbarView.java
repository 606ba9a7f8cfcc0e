package dralalio.launcher.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.core.AbstractFastScroller;

/**
 * The frame of a home screen preview (the theme cards and the home screen preview layouts): it
 * shows its list and draws the scrollbar that is set on it (a ScrollbarController) over it.
 */
public class PreviewScrollbarView extends FrameLayout {
    public AbstractFastScroller scrollbar;

    public PreviewScrollbarView(Context context) {
        super(context);
    }

    public PreviewScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setScrollbar(AbstractFastScroller scrollbar) {
        this.scrollbar = scrollbar;
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn over the children, and only while the scrollbar shows.
        if (scrollbar != null && scrollbar.isVisible()) {
            scrollbar.drawSections(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (scrollbar != null && scrollbar.handleTouch(event)) || super.onTouchEvent(event);
    }
}
