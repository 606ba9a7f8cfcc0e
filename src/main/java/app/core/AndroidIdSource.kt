package app.core

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Where the attribution reports' device ids come from (SessionReporter asks the container for it): the device's
 * Android id, as Settings.Secure holds it for this app.
 */
class AndroidIdSource(private val context: Context) {
    /** The Android id, read when the flow is collected (null where the device has none). */
    fun initializeInstallerUrl(): Flow<AndroidIdentity> = flow {
        emit(AndroidIdentity(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)))
    }
}

/** The device's Android id (AndroidIdSource). */
class AndroidIdentity(val id: String?)

/** The id of this app as the attribution reports name it: its package. */
class AppIdentity(val id: String)
