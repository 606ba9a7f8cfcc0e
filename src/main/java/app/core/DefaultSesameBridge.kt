package app.core

import android.content.Context
import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database
import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut

/**
 * Reaches the Sesame app for the current user: available while Sesame is installed; a Sesame
 * shortcut becomes the launcher's item through itemOf (null when it has none). The app database
 * maps Sesame's recent apps to the launcher's app ids (HomeLaunchCoroutine 18).
 */
class DefaultSesameBridge(
    val context: Context,
    val currentUser: UserProfile,
    val database: Database,
    private val itemOf: (SesameShortcut) -> SuggestedApp?,
) : SesameShortcutProvider {

    override fun isAvailable(): Boolean = try {
        context.packageManager.getPackageInfo(SesameFrontend.SESAME_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun toShortcutItem(shortcut: SesameShortcut): SuggestedApp? = itemOf(shortcut)

    override fun resolve(shortcut: SesameShortcut): Any? = toShortcutItem(shortcut)
}
