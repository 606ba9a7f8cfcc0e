package app.core

import android.content.SharedPreferences
import kotlin.coroutines.Continuation

class PermissionStore(

	val preferences: SharedPreferences,

	val dispatcher: BatchSettings
		
) {

	suspend fun isPermissionGranted(permission: PermissionReason): Boolean {
		val result = (dispatcher as DialogHost).showDialog(DialogContinuation(20, permission, this)) as DialogResult
		// Only a POSITIVE button counts as granted; any other status gives false.
		return result == ButtonType.POSITIVE 
	}

	/** isPermissionGranted as compiled callers call it, with their frame (the icon assistant's consent). */
	fun requestPermission(reason: PermissionReason, continuation: Continuation<*>): Any? =
		callSuspending(continuation) { isPermissionGranted(reason) }

	fun setPermissionGranted(granted: Boolean) = preferences.writeBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", granted) 
}
