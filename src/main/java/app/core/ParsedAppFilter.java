package app.core;

import android.content.Context;
import android.util.ArrayMap;

/**
 * An icon pack's app filter as ResourceKind.parseAppFilter reads it: the pack's drawable for each
 * component it names, the pack's package, its rules for the icons it does not draw (IconSpec), the
 * icon shape it is applied with, and the context it was read in.
 */
public final class ParsedAppFilter {
    public final ArrayMap<String, String> components;
    public final PackageInfo packageInfo;
    public final IconSpec appFilter;
    public final IconCallback shape;
    public final Context context;

    public ParsedAppFilter(ArrayMap<String, String> components, PackageInfo packageInfo, IconSpec appFilter,
            IconCallback shape, Context context) {
        this.components = components;
        this.packageInfo = packageInfo;
        this.appFilter = appFilter;
        this.shape = shape;
        this.context = context;
    }
}
