package app.core;

/**
 * An icon pack's drawable lookup for the shortcut lists' items: a target's drawable name, or a shared one
 * by its key (":FOLDER"); {@link #key} is the pack's package and resources the names are looked up in.
 */
public abstract class StringResolver implements MediaStore2 {
    public final PackageInfo key;

    protected StringResolver(PackageInfo key) {
        this.key = key;
    }

    public abstract String resolve(String target);

    public abstract String lookup(String key);

    /** A component's drawable name (AbstractComponentResolver), as {@link #componentLabel} gives it. */
    public String resolve(android.content.ComponentName component) {
        return componentLabel(component);
    }

    /**
     * Waits until the resolver's paths are loaded (a compiled suspend call: the continuation last;
     * COROUTINE_SUSPENDED while it waits); arg is unused by its callers (null).
     */
    public abstract Object await(Object arg, kotlin.coroutines.Continuation continuation);

    /** A component's drawable by its flattened name, as the pack's appfilter maps it. */
    @Override
    public String componentLabel(android.content.ComponentName component) {
        return resolve(component.flattenToString());
    }

    @Override
    public String labelFor(String path) {
        return lookup(path);
    }

    /** The custom icons that were picked from this pack. */
    @Override
    public String storageRoot() {
        return key.packageName;
    }
}
