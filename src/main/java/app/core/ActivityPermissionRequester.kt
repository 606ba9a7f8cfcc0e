package app.core

import android.content.SharedPreferences
import kotlin.coroutines.Continuation

/**
 * Asks for a runtime permission from the current activity (through PermissionRequester, which
 * offers the system settings when it was denied for good): true once it is granted.
 */
class ActivityPermissionRequester(private val requester: PermissionRequester, val preferences: SharedPreferences) {
    fun requestPermission(permission: String, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { requester.checkPermission(permission) }
}
