package app.core

import android.content.pm.LauncherApps
import android.os.UserHandle

/** A query of one user's shortcuts through LauncherApps; [flags] are LauncherApps.ShortcutQuery's (5: dynamic and pinned). */
class LauncherShortcutQuery(
    @JvmField val flags: Int,
    @JvmField val launcherApps: LauncherApps,
    @JvmField val user: UserHandle,
)
