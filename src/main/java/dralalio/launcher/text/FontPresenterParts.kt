package dralalio.launcher.text

import android.graphics.Typeface
import android.graphics.fonts.FontStyle
import app.core.ActionFunction
import app.core.ActionHandler
import app.core.BatchSettings
import app.core.DialogBuilder
import app.core.ContentFiles
import app.core.FontDialogAction
import app.core.FontImporter
import app.core.LauncherDialogAction
import app.core.LauncherSettingsHolder
import app.core.PlaygroundPage
import app.core.SuspendFunction3
import app.core.TileKey
import app.core.UnitValue
import core.FontEntry
import core.FontNameFormatter
import dralalio.launcher.R
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/*
 * What the font settings' presenter (AppSettings) asks of its screen host, its font service and its pages, in the
 * words it uses: the service's members under the presenter's names, the dialogs it posts, the font tiles it adds.
 */

/**
 * Opens a dialog on the host that [block] fills (the host hands the builder of its new dialog screen; the app's
 * dialog dispatcher, which the screen session (DialogContinuation 23) shows the host's screens through, tries a sheet page first and then a dialog).
 * The host's screen is set on the main thread, as [dispatch] runs there: at once from it, else posted to it (a font
 * file's pick goes on where its result came back).
 */
fun BatchSettings.post(block: (DialogBuilder) -> Unit) {
    val open = {
        openScreen(object : ActionHandler {
            override fun invoke(value: Any?): Any? {
                block(value as DialogBuilder)
                return UnitValue.INSTANCE
            }
        })
    }
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) open() else dispatch { open() }
}

/** Runs [block] with the host on the main thread, where the host opens its screens (what [block] shows, it opens). */
fun BatchSettings.dispatch(block: (Any?) -> Unit) {
    android.os.Handler(android.os.Looper.getMainLooper()).post { block(this) }
}

/** The downloading-fonts dialog: a loading layout the presenter's next screen replaces. */
fun DialogBuilder.showLoading() {
    LauncherDialogAction(9).invoke(this)
}

/** The font file could not be read: the invalid-font error. */
fun DialogBuilder.showImportFailed() {
    LauncherDialogAction(8).invoke(this)
}

/** A font file was not taken: without Pro fonts the add-font dialog that offers Pro, else the invalid-font error. */
fun DialogBuilder.onFontRejected(presenter: AppSettings) {
    if ((presenter.settings as LauncherSettingsHolder).fontSettings.enabled) showImportFailed()
    else FontDialogAction(presenter, 2).invoke(this)
}

/** A font file of the user's became the font: the hybrid-mode dialog, where its use for labels only is chosen. */
fun DialogBuilder.onFontChanged(presenter: AppSettings) {
    FontDialogAction(presenter, 1).invoke(this)
}

/** A user's font file becomes the chosen font (FontLoader.registerTypeface). */
fun DefaultFontSettings.storeFont(file: File, typeface: Typeface) = (this as FontLoader).registerTypeface(file, typeface)

/** A downloaded font becomes the chosen font (FontLoader.loadRemoteFont). */
fun DefaultFontSettings.applyRemoteFont(font: RemoteFont) = (this as FontLoader).loadRemoteFont(font)

/** A downloaded font's typeface and style as its preview loads it. */
class RemoteFontTypeface(@JvmField val typeface: Typeface, @JvmField val style: FontStyle)

/**
 * Loads a downloaded font for its preview: the typeface of its family at its weight, as the system resolves the
 * family name (the system font where the family is not installed).
 */
fun DefaultFontSettings.loadRemoteFont(font: RemoteFont): Result<RemoteFontTypeface> = runCatching {
    val weight = font.weight * 100
    RemoteFontTypeface(
        Typeface.create(Typeface.create(font.family, Typeface.NORMAL), weight, false),
        FontStyle(weight, FontStyle.FONT_SLANT_UPRIGHT),
    )
}

/** The typeface the labels are drawn in now (FontLoader.labelTypeface). */
val DefaultFontSettings.currentFont: Typeface get() = (this as FontLoader).labelTypeface

/** The name of the chosen font, by its type (FontLoader's kinds). */
fun DefaultFontSettings.currentFontName(): CharSequence {
    val loader = this as FontLoader
    return when (loader.currentFontType()) {
        FontLoader.FONT_TYPE_CUSTOM -> FontNameFormatter.fromFileName(context,
            preferences.getString(FontLoader.KEY_CUSTOM_FONT_FILE_NAME, null).orEmpty())
        FontLoader.FONT_TYPE_DEFAULT -> context.getText(R.string.font_work_sans_name)
        3 -> context.getText(R.string.font_josefin_sans_name)
        FontLoader.FONT_TYPE_REMOTE -> preferences.getString(FontLoader.KEY_REMOTE_FONT_ID, null)
            ?.let { RemoteFont.fromId(it).getOrNull() }?.let { AppSettings.displayName(it) }
            ?: context.getText(R.string.font_name_system)
        else -> context.getText(R.string.font_name_system)
    }
}

/** The id the page's next tile takes (PlaygroundPage.nextId). */
var PlaygroundPage.nextTileId: Int
    get() = nextId
    set(value) {
        nextId = value
    }

/** A typeface as a font tile previews it. */
fun Typeface.toFontEntry(): FontEntry = FontEntry(this, weight)

/**
 * Adds a font tile: a radio tile (kind 2; [selected] marks it), or for a toggle a tile without a selection mark (kind 4); [icon]
 * gives its icon, [onLongClick] runs on a long press and [onBind] gets the row's holder each time it is bound.
 */
fun PlaygroundPage.addTile(
    key: TileKey,
    title: CharSequence,
    subtitle: CharSequence?,
    icon: () -> Any?,
    onLongClick: (() -> Unit)? = null,
    isToggle: Boolean = false,
    selected: Boolean = false,
    onBind: ((Any?) -> Unit)? = null,
) {
    val iconLoader = object : SuspendFunction3 {
        override fun invoke(first: Any?, second: Any?, third: Any?): Any? = icon()
    }
    val longClick = onLongClick?.let { action ->
        object : ActionFunction {
            override fun invoke(argument: Any?): Any? {
                action()
                return true
            }
        }
    }
    val bind = onBind?.let { action ->
        object : ActionFunction {
            override fun invoke(argument: Any?): Any? {
                action(argument)
                return UnitValue.INSTANCE
            }
        }
    }
    PlaygroundPage.addTile(this, if (isToggle) 4 else 2, key, title, subtitle, iconLoader, null, null, longClick,
        selected, true, true, null, bind, 0)
}

/**
 * Imports the font file that [uri] names (the font picker's result), as LauncherTaskContinuation 22 runs it: only a
 * plain file name of at most 15 MB, copied in by FontImporter.importFont; null when it is not taken.
 */
fun FontImporter.importFont(uri: Uri): File? {
    val info = ContentFiles.queryFileInfo(context, uri) ?: return null
    val name = info.displayName as String?
    if (name == null || name != File(name).name || info.size > 15000000L) return null
    val stream = try {
        context.contentResolver.openInputStream(uri)
    } catch (e: FileNotFoundException) {
        null
    } catch (e: SecurityException) {
        null
    } ?: return null
    return FontImporter.importFont(this, stream, name)
}
