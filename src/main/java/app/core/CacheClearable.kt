package app.core

/** Something that keeps a cache which can be emptied (FontManager's downloaded fonts). */
interface CacheClearable {
    fun clearCache()
}
