package app.core;

import android.content.Context;
import android.widget.OverScroller;

/** One axis of a fling: its scroller, the velocity it was started with and the range it is held in. */
public final class ScrollerAxis {
    public final OverScroller scroller;
    public int lastVelocity;
    public float min;
    public float max;

    public ScrollerAxis(Context context) {
        this.scroller = new OverScroller(context);
    }
}
