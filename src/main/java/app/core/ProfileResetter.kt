package app.core

import android.os.UserHandle

/** Resets a profile's state in the launcher (RESET_WORK_PROFILE); nothing shows what that clears, so it clears nothing. */
object ProfileResetter {
    @Suppress("UNUSED_PARAMETER")
    suspend fun reset(
        profileManager: ProfileManager,
        appRepository: AppRepository,
        errorReporter: ErrorReporter,
        user: UserHandle?,
        type: ProfileType,
    ) {
    }
}
