package app.core

import android.content.SharedPreferences

class PermissionStore(

	val preferences: SharedPreferences,

	val dispatcher: BatchSettings
		
) {

	suspend fun isPermissionGranted(permission: PermissionLevel): Boolean {
		val result = (dispatcher as DialogHost).showDialog(DialogContinuation(20, permission, this)) as DialogResult
		// Only a POSITIVE button counts as granted; any other status gives false.
		return result == ButtonType.POSITIVE 
	}

	fun setPermissionGranted(granted: Boolean) = preferences.writeBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", granted) 
}
