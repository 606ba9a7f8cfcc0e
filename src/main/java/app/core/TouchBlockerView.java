/*
 * Widget host view that intercepts every touch but does not handle it, so child views never get
 * touches and each event goes back to the parent.
 */
package app.core;

import android.content.Context;
import android.view.MotionEvent;

public final class TouchBlockerView extends HomeWidgetHostView {

    public TouchBlockerView(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
