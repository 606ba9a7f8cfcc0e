package dralalio.launcher.categorization

/**
 * Downloads the app-category database from the server while [download]'s message tells the user (the icon pack
 * switch fetches it first when the pack has no categories of its own).
 */
interface CategoriesDownloader {
    suspend fun download(message: CharSequence): Outcome

    /** Whether the database was downloaded and stored. */
    class Outcome(@JvmField val success: Boolean)
}
