package app.core

import kotlin.coroutines.Continuation

/**
 * Loads a profile's apps again (BackgroundTaskLambda 29+, the private-space section). It takes the form of
 * [ProfileResetter.reset] and hands on to it; the flag is passed by no caller other than false.
 */
class ProfileAppsQuery private constructor() {
    companion object {
        /** The one query (BackgroundTaskLambda reads it so); an object's own INSTANCE would clash with the field. */
        @JvmField
        val INSTANCE = ProfileAppsQuery()
    }

    @Suppress("UNUSED_PARAMETER")
    fun load(
        profileManager: ProfileManager,
        appRepository: AppRepository,
        errorReporter: ErrorReporter,
        flag: Boolean,
        type: ProfileType,
        continuation: Continuation<*>,
    ): Any? = callSuspending(continuation) {
        ProfileResetter.reset(profileManager, appRepository, errorReporter, null, type)
        Unit
    }
}
