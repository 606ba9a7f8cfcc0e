package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent

/**
 * The selected icon pack: null for the system icons; subscribers follow selection. As the app icon picker's pack
 * source (IconPackSection's LabelSource) it gives the selected pack. The selection is stored under "SelectedIconPack",
 * where the icon pack controller reads it (ActionController: the pack a custom icon reset or restore is for), and a new
 * start takes it back from there.
 */
open class SubscribableImpl(private val context: Context) : Subscribable, LabelStore, LabelSource {
    private val preferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)

    val selection = MutableStateFlow<IconPackOption?>(preferences.getString(ActionController.KEY_SELECTED_ICON_PACK, null)?.takeIf { it.isNotEmpty() }
        ?.let { if (it.startsWith("~nld.")) BuiltinIconPack(it) else KoinJavaComponent.get<PackageQuery>(PackageQuery::class.java).findIconPack(it) })

    fun select(pack: IconPackOption?) {
        // Stored first, so that whoever sees the new selection reads the same pack where it is stored.
        preferences.edit().putString(ActionController.KEY_SELECTED_ICON_PACK, pack?.packageId()).apply()
        selection.value = pack
    }

    /** The selected pack (the icon picker's current tile); the system icons are no pack. */
    override fun currentPack(): IconPackOption = selection.value ?: super.currentPack()

    /** The pack that an entry is drawn in (the app icon picker leaves it out of its offers): the selected one. */
    override fun findLabel(entry: AppEntry?): String? = selectedPackage()

    /** The name that a pack key stands under, as a Subscribable gives it. */
    override fun resolveLabel(key: String): String? = super<Subscribable>.resolveLabel(key)

    /** The selected pack's package id, or null for the system icons. */
    fun selectedPackage(): String? = selection.value?.packageId()

    /** The selected pack's name, or "Default" for the system icons. */
    override fun getLabel(): CharSequence = selection.value?.label(context) ?: context.getText(R.string.option_default)

    /** A custom icon's drawable: resource [resId] of [packageName] (the launcher's own when null) at [density]; null when gone. */
    fun loadDrawable(packageName: String?, resId: Int, density: Int): Drawable? {
        if (resId == 0) return null
        return try {
            val res = if (packageName == null) context.resources else context.packageManager.getResourcesForApplication(packageName)
            if (density == 0) res.getDrawable(resId, null) else res.getDrawableForDensity(resId, density, null)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
