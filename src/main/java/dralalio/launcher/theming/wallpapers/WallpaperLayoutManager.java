package dralalio.launcher.theming.wallpapers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The wallpaper grid's layout manager: its column count is the span that a full-width row takes. */
public final class WallpaperLayoutManager extends GridLayoutManager {
    public int spanCount;

    public WallpaperLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.spanCount = spanCount;
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        this.spanCount = spanCount;
    }
}
