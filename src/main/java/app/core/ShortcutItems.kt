package app.core

import android.content.pm.ShortcutInfo
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * An item of the launcher that shortcuts are made from or stand for (apps, shortcuts, Sesame items); its
 * stored sub-items are loaded from the item repository.
 */
interface AppItemInfo {
    /** The item's stored sub-items, or null when it has none. */
    suspend fun loadSubItems(repository: Any): List<AppItemInfo>? = null
}

/**
 * A shortcut item: the package and user it belongs to, whether the system has it pinned and whether the
 * user pinned it, and its source (0: the launcher API; others can only be unpinned); a launcher API shortcut has
 * the system's id (its pin goes by the id).
 */
open class ShortcutItemInfo(
    val packageKey: PackageKey,
    var isPinned: Boolean,
    var isPinnedByUser: Boolean,
    val shortcutSource: Int,
    val shortcutId: String? = null,
) : AppItemInfo

/** A user-made item that holds other items. */
open class CustomItem : AppItemInfo

/** A shortcut that the Sesame app offers. */
class SesameShortcutItem(val shortcut: SesameShortcut) : AppItemInfo

/** One action (call, sms, e-mail) of a Sesame shortcut, with what opens it and loads its icon. */
class SesameActionItem(
    val shortcut: SesameShortcut,
    val action: ShortcutAction,
    val intentLauncher: Any?,
    val iconLoader: Any?,
) : AppItemInfo

/** A Sesame shortcut's system shortcut, with the services that pin it and load its icon. */
class ShortcutPair(
    val iconProvider: Any?,
    val launcherAppsHelper: Any?,
    val shortcutInfo: ShortcutInfo,
)
