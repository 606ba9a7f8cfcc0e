package app.core;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * Tells a double tap on the section scrollbar from two taps: the last down's time and place, the touch slop, the
 * gesture settings that allow it, the screen it happens on, and the scope its action runs in.
 */
public final class TapDetector {
    public final Presenter2 settings;
    public final SearchScreen screenProvider;
    public final Object action;
    public final float touchSlop;
    public final CoroutineJob scope = CoroutineLauncher.mainScope();
    public long lastDownTime;
    public float lastDownX;
    public float lastDownY;

    public TapDetector(Context context, Presenter2 settings, SearchScreen screenProvider, Object action) {
        this.settings = settings;
        this.screenProvider = screenProvider;
        this.action = action;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
