package app.core

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission checks as PermissionRequester names them: AndroidX's ContextCompat under another name. */
object StringCallbackSuspendWrapper {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
