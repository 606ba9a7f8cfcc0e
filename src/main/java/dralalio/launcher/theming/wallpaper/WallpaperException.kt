package dralalio.launcher.theming.wallpaper

/** A failure of the wallpaper store: a wallpaper file that could not be written, or stored data that could not be read or saved. */
sealed class WallpaperException(cause: Throwable?) : Exception(cause) {

    sealed class FileError(cause: Throwable?) : WallpaperException(cause) {
        /** The picked image could not be copied into a wallpaper file. */
        class UserWallpaperCreationFailed(cause: Throwable?) : FileError(cause)
    }

    /** The wallpaper data could not be read or saved. */
    class PersistenceError(cause: Throwable?) : WallpaperException(cause)
}
