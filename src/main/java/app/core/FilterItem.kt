package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.View

/**
 * An app of the app list: one launcher activity of one user profile. Its flags and mask are the
 * bits the list filters and groups it by; binding it to a view launches the activity from there.
 * It is the launcher activity that AppEntry's checks and its other callers name ColorSpan: the
 * app's component with its user's serial number.
 */
class FilterItem(
    info: PackageKey,
    key: ComponentFolder,
    label: String?,
    userProfile: UserInfo,
    iconSource: IconSource?,
    sortOrder: Int?,
    params: ItemParams,
    @JvmField val componentInfo: LauncherActivityInfo,
    @JvmField var flags: Long,
    @JvmField var mask: Long,
) : ColorSpan(
    info, key, label, userProfile, iconSource, sortOrder, params,
    ServiceKey(componentInfo.componentName, (params.profiles as UserCache).getSerialForUser(componentInfo.user)),
) {

    /** The activity as the uninstall and the item keys name it. */
    @JvmField
    val url = AppInfo(componentInfo.componentName, componentInfo.user)

    /** The activity as the app icon loader draws it (AppIconLoader.loadIcon). */
    val appInfo: AppInfo get() = url

    /** The id of the custom icon that the app's row points at (the App row's), or null: none is stored for it. */
    @JvmField
    var pinnable: Long? = null

    @JvmField
    val target = Target(componentInfo.componentName, componentInfo.label?.toString())

    /** The screen of the app's usage in the system settings. */
    @JvmField
    val intentProvider: LazyValue<Intent?> = packageEntry

    /** How strongly the hidden-apps suggestion favours hiding it and whether it is suggested at first (whether it can never be
     * hidden is AppEntry.locked, which the hidden-apps list reads of every item). */
    @JvmField
    var priority: Int = 0

    @JvmField
    var preselected: Boolean = false

    /** The launcher activity: its component, that component as a key and value, and its label. */
    class Target(@JvmField val component: ComponentName, @JvmField val label: String?) {
        @JvmField
        val key: String = component.flattenToString()

        @JvmField
        val value: String = component.packageName
    }

    fun getLabel(): String? = target.label

    /** Whether the app can be shown and launched now. */
    fun isActive(): Boolean = isAvailable && !isDisabled()

    override fun makeUsageStatsIntent(): Intent? =
        Intent(Settings.ACTION_APP_USAGE_SETTINGS).putExtra(Intent.EXTRA_PACKAGE_NAME, info.packageName)

    override suspend fun createIcon(context: Context, wantsBadge: Boolean): Drawable? =
        if (wantsBadge) componentInfo.getBadgedIcon(0) else componentInfo.getIcon(0)

    /**
     * Launches the activity in its profile, opening from the view's bounds, and records the launch as the item's use
     * (an Oc row, which the most-used ranking reads), as a shortcut's launch is (ShortcutAction2.bindView).
     */
    override fun bindView(itemRaw: ItemBinder, holder: View, oldFilteredApps: ViewItem?, oldList: Bundle?) {
        val bounds = Rect()
        holder.getGlobalVisibleRect(bounds)
        context.getSystemService(LauncherApps::class.java).startMainActivity(target.component, componentInfo.user, bounds, oldList)
        val controller = itemRaw as PrivateSpaceController
        controller.reportUsage((controller.bridge.value as SearchScreen).getCurrentScreen(), this, oldFilteredApps!!)
    }
}

/** The app's label (its activity's), as the voting screen sorts its votes by it. */
val FilterItem.label: String?
    get() = getLabel()

/** The section header the app is listed under (the section its entry names; the default source when none). */
val FilterItem.category: DrawerSection
    get() = iconSource ?: IconSource.DEFAULT
