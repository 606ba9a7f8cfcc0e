/*
 * Reads and writes one permission flag: the check awaits a screen config through the dispatcher
 * and grants only on a POSITIVE button, and the setter stores a boolean in preferences.
 */
package app.core

import android.content.SharedPreferences

class PermissionStore(

	val preferences: SharedPreferences,

	val dispatcher: BatchSettings
		
) : Dispatcher(preferences, null) {

	suspend fun isPermissionGranted(permission: PermissionLevel): Boolean {
		// The dispatcher must also be a ScreenTracker, or this cast throws.
		val result = (dispatcher as ScreenTracker).loadScreenConfig(object : ActionHandler { override fun invoke(value: Any?): Any? = DialogContinuation(20, permission, this@PermissionStore).invoke(value) }).button
		return result == ButtonType.POSITIVE 
	}

	fun setPermissionGranted(granted: Boolean) = preferences.writeBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", granted) 
}
