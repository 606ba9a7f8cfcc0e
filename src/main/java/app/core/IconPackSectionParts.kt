package app.core

/**
 * An icon pack offered for an entry (IconPackSection.filterPacks leaves out the one in use by its key): its package and
 * the drawable it has for the entry (a ResolvedResource), the app icon picker's custom icon suggestion; in a
 * media search, a found entry with its place among the results (MediaSearcher): a key and what came with it.
 */
data class CustomIcon(@JvmField val key: Any?, @JvmField val value: Any?) : CustomIconSuggestion

/** Loads the icon packs that offer an icon for an entry (IconPackSection casts the container's PackLoader to it). */
interface IconPackLoader {
    suspend fun loadPacks(entry: AppEntry): Collection<CustomIcon>
}

/**
 * The click of one of the icon pack section's tiles (kind 0: the pack in use; 1: more icon packs), which
 * expands that entry. No file shows what expanding shows, so the click does nothing (a guess: BRIEF2
 * decision 10).
 */
class ExpandAction(@JvmField val section: IconPackSection, @JvmField val kind: Int) : ActionFunction {
    override fun invoke(argument: Any?): Any? = kotlin.Unit
}
