package app.core;

import android.view.View;

/** Holder of one row of the app's item lists (a BaseViewHolder) for the adapter that made it. */
public class CoroutineScopeHolder extends BaseViewHolder {
    public final View view;
    /** Whether the row is a sticky header, whose holder a change keeps. */
    public final boolean stickyHeader;

    public CoroutineScopeHolder(Object adapter, View view, boolean stickyHeader) {
        super(view);
        this.view = view;
        this.stickyHeader = stickyHeader;
    }

    public boolean getInstance() {
        return stickyHeader;
    }
}
