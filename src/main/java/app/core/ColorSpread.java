package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Colours that tell count items apart, their hues spread evenly round the colour wheel: a wallpaper
 * section's placeholder tiles (a missing wallpaper shows a help icon over its gradient, SectionViewHolder;
 * the collection adapter makes one per section, sized to its numbered items). WidgetActionHandler2's
 * onboarding animations colour their shapes from one the same way (resolve(context, index)).
 */
public final class ColorSpread {
    public final int count;

    public ColorSpread(int count) {
        this.count = count;
    }

    /**
     * The colours of the item at index as a letter icon shows them (ContactIconRequest: a contact
     * without a photo): the item's hue as the background, white over it.
     */
    public FgBgColors resolveColors(Context context, int index) {
        float hue = count > 0 ? (360f * Math.floorMod(index, count)) / count : 0f;
        return new FgBgColors(Color.WHITE, Color.HSVToColor(new float[] {hue, 0.55f, 0.75f}));
    }

    /** The colour of the item at index (an onboarding animation's layer, WidgetActionHandler2 25 to 27): its hue. */
    public ThemeColor resolve(Context context, int index) {
        return new ThemeColor(resolveColors(context, index).backgroundColor);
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
