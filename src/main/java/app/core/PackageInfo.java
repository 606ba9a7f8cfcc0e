package app.core;

import android.content.res.Resources;

/** An icon pack's package as the app reads it: its name and its resources (drawables, appfilter). */
public final class PackageInfo implements CatalogStore {
    public final String packageName;
    public final Resources resources;

    public PackageInfo(String packageName, Resources resources) {
        this.packageName = packageName;
        this.resources = resources;
    }
}
