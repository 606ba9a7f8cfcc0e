package app.core;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.List;

/**
 * Measured widths of the fast scroller's letters, by section key, and the widest of them (so that
 * narrower letters can be centred on it).
 */
public class TextCache {
    public final HashMap entries = new HashMap();
    public float cachedHeight;

    /**
     * Measures the title of every letter section (section keys of kind 3) with the paint; icon
     * sections are drawn as icons and are not measured.
     */
    public final void load(List sections, Paint paint) {
        for (Object element : sections) {
            IconSource item = ((ScrollSection) element).item;
            if (item.kind != 3) {
                continue;
            }
            float width = paint.measureText(String.valueOf(item.getTitle()));
            entries.put(item, width);
            if (width > cachedHeight) {
                cachedHeight = width;
            }
        }
    }
}
