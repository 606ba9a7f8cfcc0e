/*
 * Serves a wallpaper store through a static shared instance, building the store in the constructor
 * and keeping it in a lazy holder.
 */
package app.core;

public final class WallpaperStoreSupplier implements Supplier2 {
    public static final WallpaperStoreSupplier INSTANCE = new WallpaperStoreSupplier();
    public final LazyHolder holder;

    public WallpaperStoreSupplier() {
        WallpaperStore store = new WallpaperStore();
        holder = new LazyHolder(store);
    }

    /**
     * Returns the store kept in the holder.
     */
    @Override
    public final Object get() {
        // The cast only narrows the holder's field type.
        return (WallpaperStore) holder.value;
    }
}
