package dralalio.launcher.scrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import dralalio.launcher.preview.PreviewScrollbarView;

/**
 * The frame of the app list that its section scrollbar is drawn on, as a preview's frame draws its scrollbar over
 * its children: it also tells the scrollbar its width, takes the touches that the scrollbar claims and hands it its
 * touches.
 */
public class ScrollbarView extends PreviewScrollbarView {
    public ScrollbarView(Context context) {
        super(context);
    }

    public ScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (scrollbar != null) {
            scrollbar.onSectionChanged(width);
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
