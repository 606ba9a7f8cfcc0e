package core

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.core.ActionHandler
import app.core.BatchSettings
import app.core.ChoiceViewHolder
import app.core.DialogAction
import app.core.FontOption
import app.core.ItemViewHolder
import app.core.PlaygroundPage
import app.core.SelectionCallback
import app.core.TileKey
import app.core.UnitValue
import dralalio.launcher.R
import dralalio.launcher.text.AppSettings
import dralalio.launcher.text.RemoteFont
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The types that the font settings' presenter (dralalio.launcher.text.AppSettings) is built with and hands its
 * font tiles: its coroutine scope, its screen host, the font previews and their tiles' helpers.
 */

/** The scope that the font presenter's jobs run in (the settings screen's coroutine scope). */
typealias SettingsScope = kotlinx.coroutines.CoroutineScope

/** The screen host that the font presenter opens its dialogs on (the settings activity's BatchSettings). */
typealias MainActionDispatcher = BatchSettings

/** A font as its tile previews it: the typeface and its weight (400 regular). */
class FontEntry @JvmOverloads constructor(
    @JvmField val typeface: Typeface,
    @JvmField val weight: Int = 400,
) {
    /** The tile's icon: "Aa" drawn in this font; [id] is the tile it shows on. */
    fun toIcon(id: Int): Drawable = FontPreviewIcon(Typeface.create(typeface, weight, false))
}

/** The sample letters of a font tile, drawn in the tile's font in its text colour. */
private class FontPreviewIcon(typeface: Typeface) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
        color = 0xFF202124.toInt()
    }

    override fun draw(canvas: Canvas) {
        val box = bounds
        paint.textSize = box.height() * 0.6f
        val baseline = box.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText("Aa", box.exactCenterX(), baseline, paint)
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

/** A downloaded font offered in the font chooser, with the preview it was loaded as; its tile's key. */
class RemoteFontEntry(@JvmField val font: RemoteFont, @JvmField val entry: FontEntry) : TileKey, FontOption {
    override fun equals(other: Any?): Boolean = other is RemoteFontEntry && other.font == font

    override fun hashCode(): Int = font.hashCode()
}

/**
 * The downloaded fonts' page of the font chooser ("See all"), opened on [host]: one tile a font, the selected one
 * marked; the font picked there goes to the presenter (AppSettings.selectRemoteFont).
 */
class RemoteFontsSection(@JvmField val host: BatchSettings) {
    fun show(presenter: AppSettings, selected: RemoteFontEntry, entries: List<RemoteFontEntry>) {
        host.openScreen(object : ActionHandler {
            override fun invoke(value: Any?): Any? {
                val page = value as PlaygroundPage
                page.setTitle(page.context.getText(R.string.pref_font), null)
                page.tag = "FONT_CHOOSER"
                with(presenter) {
                    for (entry in entries) {
                        page.showFontDialog(entry, AppSettings.displayName(entry.font), preview = entry.entry, selected = entry == selected)
                    }
                }
                page.selectionHandler = SelectionCallback { _, _, picked ->
                    val font = (picked as List<*>).filterIsInstance<RemoteFontEntry>().singleOrNull()
                    if (font != null && font != selected) presenter.scope.launch(Dispatchers.Main) { presenter.selectRemoteFont(font) }
                    UnitValue.INSTANCE
                }
                page.dismissOnSelect = true
                return UnitValue.INSTANCE
            }
        })
    }
}

/** Turns font file names and font ids into the names the font tiles show. */
object FontNameFormatter {
    /** "open_sans-bold.ttf" is "Open Sans Bold". */
    @JvmStatic
    fun fromFileName(context: Context, fileName: String): CharSequence {
        val base = fileName.substringBeforeLast('.').replace('_', ' ').replace('-', ' ').trim()
        return if (base.isEmpty()) context.getText(R.string.font_name_system) else titleCase(base, true)
    }

    /** [text] with its first letter, and with [everyWord] the first letter of each word, in upper case. */
    @JvmStatic
    fun titleCase(text: String, everyWord: Boolean): StringBuilder {
        val out = StringBuilder(text.length)
        var start = true
        for (c in text) {
            out.append(if (start) c.toString().uppercase(Locale.getDefault()) else c.toString())
            start = everyWord && c == ' '
        }
        return out
    }
}

/** Draws a font tile's texts in the tile's font: the title, and the subtitle too when [withSubtitle]. */
class FontStore(@JvmField val context: Context, @JvmField val withSubtitle: Boolean) {
    fun applyTo(holder: Any?, entry: FontEntry) {
        val row = holder as? ChoiceViewHolder ?: return
        row.headerTextView?.typeface = entry.typeface
        if (withSubtitle) (row as? ItemViewHolder)?.secondaryTextView?.typeface = entry.typeface
    }
}

/** The font presenter's dialogs that it opens on its screen host. */
class DialogController(@JvmField val host: BatchSettings) {
    /** Asks whether the user's font file [name] goes (the font-remove confirmation, DialogAction 5); its button deletes [file]. */
    fun confirmDelete(name: CharSequence, file: File) {
        host.openScreen(object : ActionHandler {
            override fun invoke(value: Any?): Any? = DialogAction(5, name.toString(), file).invoke(value)
        })
    }
}

/** The prompts that follow what the user does with fonts. */
class PromptHelper {
    /** A font file of the user's was imported; no prompt is shown for it (none is known). */
    fun onFontImported() {
    }

    companion object {
        @JvmField
        val instance = PromptHelper()
    }
}
