package app.core;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.List;

/** The text cache of a fast scroller, whose widths map is the measured entries. */
public final class ItemCache extends TextCache {
    public final HashMap widths = entries;

    public final void populate(List sections, Paint paint) {
        load(sections, paint);
    }
}
