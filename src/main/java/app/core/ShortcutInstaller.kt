package app.core

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import kotlin.coroutines.Continuation

/** Pins a Sesame shortcut to the home screen (SuspendTask 3). */
object ShortcutInstaller {
    /**
     * Asks the launcher to pin a shortcut labelled [title] (the Sesame label when none is given) that opens the
     * activity [className] of [packageName] (the package's launch activity when no class is named), with the Sesame
     * shortcut's icon when it has one. Returns whether the launcher took the request.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun install(context: Context, title: String?, icon: ShortcutIcon, packageName: String?, className: String?,
                callback: Continuation2?, continuation: Continuation<*>): Any? = callSuspending(continuation) {
        val shortcut = icon.shortcut
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        if (packageName != null) {
            if (className != null) intent.setClassName(packageName, className) else intent.setPackage(packageName)
        }
        val label = title ?: shortcut.plainLabel ?: packageName ?: shortcut.type
        val info = ShortcutInfoCompat.Builder(context, "${shortcut.type}:$label")
            .setShortLabel(label)
            .setIntent(intent)
        shortcut.iconUri?.let { info.setIcon(IconCompat.createWithContentUri(it)) }
        ShortcutManagerCompat.requestPinShortcut(context, info.build(), null)
    }
}
