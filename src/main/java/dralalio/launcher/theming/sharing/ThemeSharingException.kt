package dralalio.launcher.theming.sharing

/**
 * Why a theme could not be shared or imported: a theme that uses what a shared file cannot carry
 * (an outside wallpaper, a system font, an Icon Pack Studio pack), a file that is too large,
 * unreadable or from a newer app version, a cancel by the user, or another error.
 */
sealed class ThemeSharingException(message: String?, cause: Throwable?) : Exception(message, cause) {
    class Error(message: String, cause: Throwable?) : ThemeSharingException(message, cause)
    class SystemFont(message: String, cause: Throwable?) : ThemeSharingException(message, cause)
    class FileTooLarge : ThemeSharingException(null, null)
    class ExternalWallpaper : ThemeSharingException(null, null)
    class IconPackStudio : ThemeSharingException(null, null)
    class Cancelled : ThemeSharingException(null, null)
    class NewerAppVersion : ThemeSharingException(null, null)
}
