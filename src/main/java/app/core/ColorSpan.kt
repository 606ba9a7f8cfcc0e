package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

/**
 * An installed app's launcher activity as a launcher item: [app] is its component with the user's
 * serial number. It is the one kind of item that is stored, pinned and shown as a folder entry
 * (AppEntry's checks), and binding it to a view starts the activity from that view.
 */
open class ColorSpan(
    info: PackageKey,
    key: ComponentFolder,
    label: String?,
    normalizedLabel: UserInfo,
    section: IconSource?,
    sortOrder: Int?,
    params: ItemParams,
    @JvmField val app: ServiceKey,
) : ActivityEntry(info, key, label, normalizedLabel, section, sortOrder, params) {

    /** The activity with its user, as the icon writer resolves it (IconLoadCoroutine.loadAppEntryIcon). */
    override val component: ComponentKey
        get() = ComponentKey(app.component, info.user ?: android.os.Process.myUserHandle())

    /** Whether the entry can be picked in a selection: a visible one (a guess; no file shows the rule). */
    fun isSelectable(): Boolean = isVisible()

    private fun launcherApps(context: Context): LauncherApps =
        context.getSystemService(LauncherApps::class.java)

    /** Starts the app's activity from the view's place on screen, with the given options. */
    override fun bindView(itemRaw: ItemBinder, holder: View, oldFilteredApps: ViewItem?, oldList: Bundle?) {
        val bounds = Rect()
        holder.getGlobalVisibleRect(bounds)
        EntryStarter(launcherApps(holder.context)).startActivity(info, app.component, bounds, oldList)
    }

    /** The activity's icon for its user, badged for a work profile when [wantsBadge] is set. */
    override suspend fun createIcon(context: Context, wantsBadge: Boolean): Drawable? {
        val user = info.user ?: return null
        val activity = launcherApps(context).getActivityList(app.component.packageName, user)
            .firstOrNull { it.componentName == app.component } ?: return null
        val density = context.resources.displayMetrics.densityDpi
        return if (wantsBadge) activity.getBadgedIcon(density) else activity.getIcon(density)
    }
}
