package app.core;

import android.content.Context;
import android.util.ArrayMap;

/**
 * An icon pack's app filter as ResourceKind.parseAppFilter reads it: the pack's drawable for each
 * component it names, the pack's package, its rules for the icons it does not draw (IconSpec), the
 * icon shape it is applied with, and the context it was read in.
 */
public final class IconPackFilter {
    public final ArrayMap<String, String> drawables;
    public final PackageInfo packageInfo;
    public final IconSpec appFilter;
    public final IconCallback shape;
    public final Context context;

    public IconPackFilter(ArrayMap<String, String> drawables, PackageInfo packageInfo, IconSpec appFilter,
            IconCallback shape, Context context) {
        this.drawables = drawables;
        this.packageInfo = packageInfo;
        this.appFilter = appFilter;
        this.shape = shape;
        this.context = context;
    }
}
