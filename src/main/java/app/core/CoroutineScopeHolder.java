package app.core;

import android.view.View;

/** Holder of one row of the app's item lists (a BaseViewHolder) for the adapter that made it. */
public class CoroutineScopeHolder extends BaseViewHolder {
    public final View view;

    public CoroutineScopeHolder(Object adapter, View view, boolean stickyHeader) {
        super(view);
        this.view = view;
    }
}
