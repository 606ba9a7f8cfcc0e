package dralalio.launcher.theming.theming_ng

import android.database.sqlite.SQLiteException

/** Why the theme repository failed: its database failed, or another error. */
sealed class ThemeRepositoryException(message: String?, cause: Throwable?) : Exception(message, cause) {
    class DatabaseError(cause: SQLiteException) : ThemeRepositoryException(cause.message, cause)
    class Unknown(message: String?, cause: Throwable?) : ThemeRepositoryException(message, cause)
}
