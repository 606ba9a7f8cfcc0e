package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The backgrounds of a wallpaper section's placeholder tiles (a wallpaper that is missing shows a help
 * icon over one, SectionViewHolder): one gradient per numbered item of the section, their hues spread
 * evenly over the section's count so that neighbouring tiles tell apart. The collection adapter makes one
 * per section, sized to its numbered items.
 */
public final class WallpaperGradients {
    public final int count;

    public WallpaperGradients(int count) {
        this.count = count;
    }

    /** The gradient of the item at key (a SortKey's position, or an index), top lighter than bottom. */
    public Drawable createGradient(Context context, Object key) {
        int index = key instanceof SortKey ? ((SortKey) key).position
                : key instanceof Number ? ((Number) key).intValue() : 0;
        float hue = count > 0 ? (360f * Math.floorMod(index, count)) / count : 0f;
        int top = Color.HSVToColor(new float[] {hue, 0.45f, 0.95f});
        int bottom = Color.HSVToColor(new float[] {hue, 0.6f, 0.7f});
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {top, bottom});
    }
}
