package dralalio.launcher.categorization

/** Puts the apps into categories; update brings the categories to the given database version. */
interface Categorizer {
    suspend fun update(version: Int)
}
