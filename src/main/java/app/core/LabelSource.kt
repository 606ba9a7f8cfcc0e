package app.core

/**
 * Gives the labels and display names of apps by package name; a list's source (ShortcutDataSource) also gives
 * their icons, where their labels come from and the stored path of an item, and the icon pack section asks it
 * which label an entry is shown under and what a label stands for. A launcher label source (LauncherLabelSource)
 * gives the titles of entries, the labels of ids and the resources behind them. A source answers what it holds;
 * the rest answers nothing.
 */
interface LabelSource {

    fun getLabel(packageName: String?): String? = null

    fun getDisplayName(key: String?): CharSequence? = null

    /** The icon of a package (a compiled suspend call: the continuation last); null when the source has none. */
    fun loadIcon(packageName: String?, cont: ResolvableSource?): Any? = null

    /** Where the labels and paths come from; a source without its own answers nothing (MediaStore2's defaults). */
    val source: MediaStore2
        get() = NO_SOURCE

    /** The catalog of the profile the source is for. */
    val profile: AppCatalogHandle?
        get() = null

    /** The stored path of item, or null when it has none. */
    fun getPath(item: AppEntry?): String? = null

    /** The label that entry is shown under (its key), or null when it has none of its own (IconPackSection). */
    fun findLabel(entry: AppEntry?): String? = null

    /** What the label stands for, or null when it stands for nothing known. */
    fun resolveLabel(label: String): String? = null

    /**
     * The icon pack that a pack source has selected (IconPackSection's current tile); a source without one has
     * none to give.
     */
    fun currentPack(): IconPackOption = throw IllegalStateException("This label source has no icon pack selected")

    /** What value names in the source (an entry that a search found), or null when it names nothing. */
    fun findComponent(value: String?): Any? = null

    /** Where the source's drawables are searched by name; a source without a search finds nothing. */
    fun scope(): FolderSearch = FolderSearch.NONE

    /** The catalog that a launcher label source is for (LauncherLabelSource), or null. */
    val catalog: AppCatalog?
        get() = null

    /** The title that entry is shown under, or null (LauncherLabelSource). */
    fun resolveTitle(entry: AppEntry): String? = null

    /** The resource behind an id, or null (LauncherLabelSource). */
    suspend fun loadAppInfo(s: String): AppLabelInfo? = null

    /** The label that an id ("cat_", "app_" or "act_" and a name) stands for, or null (LauncherLabelSource). */
    fun labelFor(s: String): CharSequence? = null

    private companion object {
        val NO_SOURCE = object : MediaStore2 {}
    }
}
