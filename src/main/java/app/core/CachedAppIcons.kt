package app.core

/**
 * The app icons that the launcher keeps cached in its database (the App table's icon blobs), as the icon
 * export (AppIconSaver) reads them: iconProvider gives every stored app row with its icon and label.
 */
class CachedAppIcons(val iconProvider: AppIconDao) {
    companion object {
        /** The characters that a file name may not hold (path separators, reserved marks, control characters). */
        @JvmField
        val fileNameUnsafeChars = Regex("[\\\\/:*?\"<>|\\x00-\\x1F]")
    }
}
