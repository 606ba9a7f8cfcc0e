package app.core

import android.content.Context
import android.content.pm.PackageManager
import kotlin.coroutines.Continuation

/** Answers whether the app holds a permission (true or false); it does not suspend. */
class DefaultPermissionChecker(val context: Context) {
    fun request(permission: String, continuation: Continuation<*>): Any? =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
