package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.UserHandle
import android.util.DisplayMetrics
import android.widget.ImageView
import dralalio.launcher.savesystem.Database
import org.koin.java.KoinJavaComponent

/*
 * The names that IconLoadCoroutine.kt (the app, shortcut and media icon loads) reads, joined to the build's own
 * classes where it holds them: the renderer is the container's IconLoader, the apps are its ActivityIconSource (the
 * LauncherAppsWrapper), the Shortcut rows come from its ShortcutDao, the badge drawable is ScaledIconDrawable.
 */

/** A media row's views as its icon load reads them: the icon view, which holds a MediaArtDrawable (PlaybackViewHolder's cover). */
interface MediaViewHolder {
    val iconView: ImageView
    val context: Context
}

/** A media row's artwork: the bitmap of one media key drawn to the bounds. No file shows an animation for it. */
class MediaArtDrawable : Drawable() {
    /** The artwork shown (MediaHsiItem.bind compares it with the row's cached bitmap). */
    @JvmField var bitmap: Bitmap? = null
    private var key: Any? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** Shows [bitmap] as the artwork of [key]; the same key and bitmap again change nothing unless [force]. */
    fun setArtwork(bitmap: Bitmap?, key: Any?, animate: Boolean, force: Boolean) {
        if (!force && key == this.key && bitmap === this.bitmap) return
        this.bitmap = bitmap
        this.key = key
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, null, bounds, paint) }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** A drawable on a plate of the colours' background, scaled by [scale]: IconLoader.renderIcon's plate (ScaledIconDrawable). */
fun IconBadgeDrawable(drawable: Drawable?, colors: IconColors, scale: Float): Drawable =
    ScaledIconDrawable(drawable, FgBgColors(colors.stroke, colors.background), scale, IconCallback.currentShape())

/** An entry of one app activity (its icon is the activity's). No file shows which entries these are. */
abstract class ActivityEntry(
    info: PackageKey,
    key: ComponentFolder,
    title: String?,
    userProfile: UserInfo,
    iconSource: IconSource?,
    sortOrder: Int?,
    params: ItemParams,
) : AppEntry(info, key, title, userProfile, iconSource, sortOrder, params) {
    abstract val component: ComponentKey
}

/** A shortcut entry: source 0 is a shortcut the system's launcher apps hold, any other the launcher's stored row. */
abstract class ShortcutEntry(
    info: PackageKey,
    key: ComponentFolder,
    title: String?,
    userProfile: UserInfo,
    iconSource: IconSource?,
    sortOrder: Int?,
    params: ItemParams,
) : AppEntry(info, key, title, userProfile, iconSource, sortOrder, params) {
    abstract val source: Int
    abstract val target: PackageKey
    abstract val shortcutId: String

    /** The entry as a stored shortcut row (the renderer reads its flags and package). */
    abstract fun toShortcutData(): StoredShortcut
}

/**
 * A Shortcut row as the icon loads read it: type (0 a nougat shortcut, 1 a resource icon, 2 an action or data uri,
 * 3 a folder, 4 a link), package, shortcut_id (the data: a resource name or a link's uri), launch_intents (the
 * action), flags, original_icon and icon_color. The table has no mime type column, so mimeType is null.
 */
class StoredShortcut(
    @JvmField val id: Int,
    @JvmField val type: Int,
    @JvmField val packageName: String,
    @JvmField val data: String?,
    @JvmField val action: String,
    @JvmField val flags: Int,
    @JvmField val iconBytes: ByteArray?,
    @JvmField val color: Int,
    @JvmField val mimeType: String? = null,
)

/** The Shortcut row of [id] (LauncherQueries 14, the whole row), or none, as the icon loads read it. */
fun ShortcutDao.find(id: Int): StoredShortcut? =
    (DbUtil.performBlocking<Any?>(db, true, false, LauncherQueries(id, this, 14)) as ShortcutEntity?)?.let {
        StoredShortcut(it.id, it.kind, it.packageName, it.shortcutId, it.launchIntents, it.flags, it.originalIcon, it.iconColor)
    }

/** The icons of stored shortcuts that name no drawable: a search, an action and a data uri, each the handling app's. */
class ShortcutThemer(private val context: Context) {
    fun searchIcon(drawable: Drawable?, packageName: String): Drawable? = drawable

    fun actionIcon(action: String, packageName: String): Drawable? = appIcon(Intent(action), packageName)

    fun dataIcon(data: Uri?, mimeType: String?, packageName: String): Drawable? =
        appIcon(Intent(Intent.ACTION_VIEW).setDataAndType(data, mimeType), packageName)

    private fun appIcon(intent: Intent, packageName: String): Drawable? {
        if (packageName.isNotEmpty()) intent.setPackage(packageName)
        val info = context.packageManager.resolveActivity(intent, 0) ?: return null
        return info.loadIcon(context.packageManager)
    }
}

private fun appContext(): Context = KoinJavaComponent.get(Context::class.java)

private fun launcherApps(): LauncherAppsWrapper = KoinJavaComponent.get(ActivityIconSource::class.java) as LauncherAppsWrapper

private fun shortcuts(): ShortcutDao = KoinJavaComponent.get<Database>(Database::class.java).shortcutDao()

private fun iconLoader(): IconLoader = KoinJavaComponent.get(IconLoader::class.java)

/** The icon style that icons are drawn in: the selected icon pack (the home screen's, AppCache.currentPack), or none. */
object IconStyles {
    fun currentStyle(): IconPackProvider? = KoinJavaComponent.get<AppCache>(AppCache::class.java).currentPack()
}

/** Whether icons are drawn adaptive (a non-adaptive one gets IconLoader.renderIcon's plate); no file shows a setting for it. */
object AdaptiveIconSetting {
    fun useAdaptiveIcons(): Boolean = true
}

fun DisplayMetrics.iconDensity(): Int = densityDpi

fun IconLoader.renderer(): IconLoader = this

fun IconLoader.loadActivityIcon(info: LauncherActivityInfo): Drawable? = info.getIcon(densityDpi)

/**
 * A stored shortcut's row as the icon loader reads an item (IconLoader.loadIconBitmap): the first commit's Shortcut row
 * (ShortcutEntity) of its package, kind, data, launch intents, flags and icon, in the own profile.
 */
fun IconLoader.itemOf(shortcut: StoredShortcut): ItemMetadata = ShortcutEntity(shortcut.id, shortcut.packageName, null,
    (profiles as UserCache).mySerialNumber, shortcut.data, shortcut.action, null, null, null, null, null, shortcut.flags,
    shortcut.iconBytes, 0, shortcut.type, 0, 0, 0, null, null, 0, null)

fun LauncherAppsWrapper.resolveActivity(component: ComponentKey): LauncherActivityInfo? =
    launcherApps.resolveActivity(Intent(Intent.ACTION_MAIN).setComponent(component.componentName), component.user)

fun LauncherAppsWrapper.queryShortcuts(apps: LauncherApps, packageName: String, user: UserHandle, ids: List<String>): List<ShortcutRecord> =
    LauncherAppsWrapper.queryShortcuts(this, apps, packageName, user, ids, 8)

fun ShortcutRecord.loadIcon(density: Int): Drawable? =
    appContext().getSystemService(LauncherApps::class.java).getShortcutIconDrawable(info, density)

val IconWriter.iconStyles: IconStyles get() = IconStyles
val IconWriter.apps: LauncherAppsWrapper get() = launcherApps()
val IconWriter.renderers: IconLoader get() = iconLoader()
val IconWriter.iconSettings: AdaptiveIconSetting get() = AdaptiveIconSetting
val IconWriter.display: DisplayMetrics get() = appContext().resources.displayMetrics
val IconWriter.shortcutDao: ShortcutDao get() = shortcuts()
val IconWriter.shortcutIcons: IconWriter get() = this

/** A shortcut entry's own icon (its createIcon, kept by the entry), badged for its profile when [badged]; [refresh] is not read. */
suspend fun IconWriter.loadRawIcon(entry: AppEntry, badged: Boolean, refresh: Boolean): Drawable? =
    if (badged) entry.loadBadgedIcon(entry.context) else entry.loadIcon(entry.context)

val IconResolver.apps: LauncherAppsWrapper get() = launcherApps()
val IconResolver.display: DisplayMetrics get() = appContext().resources.displayMetrics
val IconResolver.renderers: IconLoader get() = iconLoader()
val IconResolver.context: Context get() = appContext()
val IconResolver.themer: ShortcutThemer get() = ShortcutThemer(appContext())
val IconResolver.shortcutDao: ShortcutDao get() = shortcuts()

/** A shortcut's drawable rendered in [shape] by the icon loader, in the style (the selected pack); none without a drawable. */
suspend fun IconResolver.renderIcon(
    shortcut: StoredShortcut, drawable: Drawable?, style: IconPackProvider?, shape: IconCallback, adaptive: Boolean, suspended: Boolean,
): IconBitmap? = drawable?.let { renderers.loadIconBitmap(it, renderers.itemOf(shortcut), style, null, shape, adaptive, false, apps) }
    ?.let { IconBitmap(it) }
