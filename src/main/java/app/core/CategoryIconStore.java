package app.core;

/** Where the apps' rendered icons are kept for categorization: the access object of the app categories and their icons. */
public final class CategoryIconStore {
    public final CategoryResolver owner;
    /** The icon source that icons are rendered with (an IconSourceImpl); none is set by any file yet. */
    public Object iconSource;

    public CategoryIconStore(CategoryResolver owner) {
        this.owner = owner;
    }

    /**
     * Renders item's icon with the icon pack and shape (ViewRevealCoroutine, when no stored icon serves). No file shows
     * how the store renders one (a guess, BRIEF decision 5): it has none to give, so null comes back.
     */
    public IconBitmap loadIcon(ColorSpan item, Object iconPack, IconCallback shape, boolean disableDisplay) {
        return null;
    }

    /** Stores icon as item's App row icon (IconLoadingCoroutine 0 writes it; a failed write is logged). */
    public void cacheIcon(IconBitmap icon, ColorSpan item) {
        new IconLoadingCoroutine(icon, this, item, null, 0).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
