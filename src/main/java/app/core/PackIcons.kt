package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import dralalio.launcher.R

/**
 * The preview icon of a generated icon pack (a decoded IconStyleSpec): the pack's glyph drawn in the spec's style,
 * coloured from the context's theme, light or dark as ThemeIconSuspendLambda's host body picks it.
 */
suspend fun DialogHost.loadDrawable(context: Context, spec: IconStyleSpec): Drawable = drawPackIcon(context, spec)

/** The same preview for a generated pack's option in the app-icons sheet (BuiltinIconPack.icon), in the app's theme. */
fun packIcon(spec: IconStyleSpec): Drawable = kotlinx.coroutines.runBlocking {
    drawPackIcon(appTheme(), spec)
}

private suspend fun drawPackIcon(context: Context, spec: IconStyleSpec): Drawable =
    drawGenerated(context, spec, ThemeColors.resolve(context, R.attr.primaryColorThinAgainstWhite, null, 6),
        R.drawable.ic_ip_act_anycon, spec, null)

/**
 * An app's icon in a generated pack (the home screen's, GeneratedIconPack, and the style sheet's previews): the
 * category glyph ("apps without an icon get one from their category"; no file maps an app to a glyph of its own) in the
 * spec's style in the icon shape, coloured from the app's own icon (its dominant colour, as IconLoader 0 takes it) and
 * seeded by the app.
 */
suspend fun drawAppIcon(context: Context, spec: IconStyleSpec, app: AppInfo, own: Drawable?): Drawable =
    drawGenerated(context, spec, own?.let { ResourceKind.EmulatorTime.dominantColorOf(it) }
        ?: ThemeColors.resolve(context, R.attr.primaryColorThinAgainstWhite, null, 6), R.drawable.ic_ip_act_category, app,
        IconCallback.currentShape())

/** The apps drawn in spec in the app's theme (DialogHost.processAll: the style sheet's preview row), each with its own icon. */
fun drawAppIcons(spec: IconStyleSpec, apps: Collection<AppInfo>): List<IconItem> = kotlinx.coroutines.runBlocking {
    val context = appTheme()
    val launcherApps = context.getSystemService(LauncherApps::class.java)
    apps.map { app ->
        val own = launcherApps.resolveActivity(Intent(Intent.ACTION_MAIN).setComponent(app.componentName), app.userHandle)?.getIcon(0)
        IconItem(drawAppIcon(context, spec, app, own))
    }
}

/** A context in the app's theme (the container's ThemeTarget), in which generated icons are drawn. */
private fun appTheme(): Context = ThemeTarget.resolveTheme(org.koin.java.KoinJavaComponent.get(ThemeTarget::class.java))

/** glyph drawn in spec's style from color, seeded by key, in shape (the default shape when null). */
private suspend fun drawGenerated(context: Context, spec: IconStyleSpec, color: Int, glyph: Int, key: Any, shape: IconCallback?): Drawable {
    val themeMode = if (!ColorUtils.isDark(context)) 1 else 2
    val creator = IconDrawableCreator(spec, context, color, shape, themeMode, 0)
    return creator.drawIcon(glyph, object : ActionHandler {}, 0, KeyedValue(null, key)) as Drawable
}

/**
 * A generated ("~nld.") icon pack as the home screen's icon loader asks it (AppCache.currentPack): each app's icon drawn
 * in the pack's style from the app's own icon, in the app's theme.
 */
class GeneratedIconPack(@JvmField val id: String, private val spec: IconStyleSpec) : IconPackProvider {
    override fun isEnabled(): Boolean = true

    override suspend fun resolve(app: AppInfo, fallback: () -> Drawable?, densityDpi: Int, themed: Boolean): Drawable? =
        drawAppIcon(appTheme(), spec, app, fallback())

    /** An item that is not an app's activity keeps its own icon. */
    override suspend fun bindItem(item: ItemMetadata, drawable: Drawable, densityDpi: Int, themed: Boolean): Drawable? = null
}
