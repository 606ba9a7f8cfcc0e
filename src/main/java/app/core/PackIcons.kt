package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R

/**
 * The preview icon of a generated icon pack (a decoded IconStyleSpec): the pack's glyph drawn in the spec's style,
 * coloured from the context's theme, light or dark as ThemeIconSuspendLambda's host body picks it.
 */
suspend fun DialogHost.loadDrawable(context: Context, spec: IconStyleSpec): Drawable = drawPackIcon(context, spec)

/** The same preview for a generated pack's option in the app-icons sheet (BuiltinIconPack.icon), in the app's theme. */
fun packIcon(spec: IconStyleSpec): Drawable = kotlinx.coroutines.runBlocking {
    drawPackIcon(ThemeTarget.resolveTheme(org.koin.java.KoinJavaComponent.get(ThemeTarget::class.java)), spec)
}

private suspend fun drawPackIcon(context: Context, spec: IconStyleSpec): Drawable {
    val themeMode = if (!ColorUtils.isDark(context)) 1 else 2
    val color = ThemeColors.resolve(context, R.attr.primaryColorThinAgainstWhite, null, 6)
    val creator = IconDrawableCreator(spec, context, color, null, themeMode, 8)
    return creator.drawIcon(R.drawable.ic_ip_act_anycon, object : ActionHandler {}, 0, KeyedValue(null, spec)) as Drawable
}
