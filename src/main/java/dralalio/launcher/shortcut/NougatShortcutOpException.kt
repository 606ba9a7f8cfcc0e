package dralalio.launcher.shortcut

/** A call to the system's shortcut service (LauncherApps, API 25+) failed; code tells which call. */
class NougatShortcutOpException(@JvmField val code: Int, cause: Throwable?) : RuntimeException(cause)
