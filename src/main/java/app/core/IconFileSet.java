package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** A set of items by stored reference (AppListHolder's hidden and excluded items); it starts empty. */
public final class IconFileSet {
    public final Set<IconFile> packages = new LinkedHashSet<>();

    public Set<IconFile> getPackages() {
        return packages;
    }
}
