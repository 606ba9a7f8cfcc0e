package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.core.AbstractFastScroller;

/**
 * The frame of the app list that its section scrollbar is drawn on: it draws the scrollbar that is set on it over
 * its children, tells it its width, takes the touches that the scrollbar claims and hands it its touches.
 */
public class ScrollbarView extends FrameLayout {
    public AbstractFastScroller scrollbar;

    public ScrollbarView(Context context) {
        super(context);
    }

    public ScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setScrollbar(AbstractFastScroller scrollbar) {
        this.scrollbar = scrollbar;
        setWillNotDraw(false);
        if (getWidth() > 0) {
            scrollbar.onSectionChanged(getWidth());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (scrollbar != null) {
            scrollbar.onSectionChanged(width);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollbar != null) {
            scrollbar.drawSections(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (scrollbar != null && scrollbar.handleTouch(event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (scrollbar != null && scrollbar.onTouchSection(event)) || super.onTouchEvent(event);
    }
}
