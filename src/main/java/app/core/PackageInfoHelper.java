package app.core;

import android.content.Context;

/** Process-wide package information helper that {@link PackageInfoProvider} hands out once. */
public final class PackageInfoHelper {
    public final Context context;
    public final boolean forceRefresh;

    public PackageInfoHelper(Context context, boolean forceRefresh) {
        this.context = context;
        this.forceRefresh = forceRefresh;
    }
}
