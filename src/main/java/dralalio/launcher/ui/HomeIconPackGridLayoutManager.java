package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The icon pack grid's layout manager (the home screen's icon pack page): its column count is the span that a full-width row takes. */
public final class HomeIconPackGridLayoutManager extends GridLayoutManager {
    public int spanCount;

    public HomeIconPackGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.spanCount = spanCount;
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        this.spanCount = spanCount;
    }
}
