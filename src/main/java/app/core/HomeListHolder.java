package app.core;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** The home list's RecyclerView, whose touch scrolling can be switched off while the fast scroller drags. */
public final class HomeListHolder {
    public final RecyclerView recyclerView;
    /** The home screen whose list this is (TaskDispatcher 6 reads its page and adapter); set by whoever builds the list. */
    public SearchScreen screen;
    private boolean scrollEnabled = true;

    public HomeListHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                // While disabled the list takes every touch itself, so it neither scrolls nor
                // passes the touch to its items; programmatic scrolling still works.
                return !scrollEnabled;
            }
        });
    }

    public final void setScrollEnabled(boolean enabled) {
        if (!enabled && scrollEnabled) {
            recyclerView.stopScroll();
        }
        scrollEnabled = enabled;
    }
}
