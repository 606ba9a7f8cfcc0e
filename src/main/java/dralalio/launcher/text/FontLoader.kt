package dralalio.launcher.text

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import app.core.TypefaceSource
import dralalio.launcher.R
import java.io.File

/**
 * The font service's loading side: the chosen font type in the preferences (0 the system font, 1
 * a font file of the user's, 2 the app's default font, 3 the Neo font, 4 a downloaded font), the
 * typeface that the labels are drawn in and its file, which follow each change of the choice.
 */
abstract class FontLoader(context: Context, preferences: SharedPreferences) :
    DefaultFontSettings(context, preferences) {

    /** The user's font file that was loaded last, with its typeface. */
    @Volatile
    private var customFont: Pair<File, Typeface>? = null

    /** The downloaded font that was loaded last, with its typeface. */
    @Volatile
    private var remoteFont: Pair<RemoteFont, Typeface>? = null

    /** The typeface of the chosen font; the system font while the chosen one is not at hand. */
    @JvmField
    @Volatile
    var labelTypeface: Typeface = typefaceFor(currentFontType())

    /** The file of the chosen font (letter icons are drawn from it); no path for a font without one. */
    @JvmField
    @Volatile
    var typeface = TypefaceSource(null)

    /**
     * The chosen font as the texts use it, with the id of its source (the settings migration reads it, MigrationStep
     * 11); it follows each change of the choice.
     */
    @JvmField
    @Volatile
    var currentFont = app.core.TextFontRef(labelTypeface, readScale(), sourceId(currentFontType()))

    /** currentFont under the name that the content headers read it by (ContentHeaderViewHolder); kept in step with it. */
    @JvmField
    @Volatile
    var fonts = currentFont

    /** The chosen font type, as the settings migration reads the loader's state (1 a font file of the user's). */
    fun getState(): Int = currentFontType()

    /** Whether the font of source [id] is the chosen one (a font file of the user's or a downloaded font). */
    fun isFontSelected(id: String?): Boolean = id != null && id == sourceId(currentFontType())

    /** Goes back to the app's default font. */
    fun reset() = setFontType(FONT_TYPE_DEFAULT)

    private fun sourceId(type: Int): String? = when (type) {
        FONT_TYPE_CUSTOM -> preferences.getString(KEY_CUSTOM_FONT_FILE_NAME, null)
        FONT_TYPE_REMOTE -> preferences.getString(KEY_REMOTE_FONT_ID, null)
        else -> null
    }

    /** The chosen font as the texts use it: its typeface at the user's font scale (the clock preview reads it). */
    val ref: app.core.TextFontRef
        get() = app.core.TextFontRef(labelTypeface, readScale())

    fun currentFontType(): Int = preferences.getInt(KEY_FONT_TYPE, FONT_TYPE_DEFAULT)

    fun setFontType(type: Int) {
        preferences.edit { putInt(KEY_FONT_TYPE, type) }
        notifyFontChanged()
    }

    /**
     * Chooses a downloaded font: its id is kept, and the font type becomes 4; the labels take it once its file is
     * fetched and loaded (requestRemoteFont).
     */
    fun loadRemoteFont(font: RemoteFont) {
        preferences.edit {
            putString(KEY_REMOTE_FONT_ID, font.toString())
            putInt(KEY_FONT_TYPE, FONT_TYPE_REMOTE)
        }
        notifyFontChanged()
        if (chosenRemoteFont(FONT_TYPE_REMOTE) == null) requestRemoteFont(font)
    }

    /** Fetches and loads [font]'s file off the caller's thread, then hands it to remoteFontLoaded. */
    protected abstract fun requestRemoteFont(font: RemoteFont)

    /** The downloaded [font] was loaded as [typeface]: the labels take it while it is the chosen font. */
    fun remoteFontLoaded(font: RemoteFont, typeface: Typeface) {
        remoteFont = font to typeface
        notifyFontChanged()
    }

    /** The loaded downloaded font when it is the chosen font. */
    private fun chosenRemoteFont(type: Int): Pair<RemoteFont, Typeface>? = remoteFont?.takeIf {
        type == FONT_TYPE_REMOTE && it.first.toString() == preferences.getString(KEY_REMOTE_FONT_ID, null)
    }

    /** Chooses the user's font file, loaded as typeface: its name is kept, and the font type becomes 1. */
    fun registerTypeface(file: File, typeface: Typeface) {
        customFont = file to typeface
        preferences.edit {
            putString(KEY_CUSTOM_FONT_FILE_NAME, file.name)
            putInt(KEY_FONT_TYPE, FONT_TYPE_CUSTOM)
        }
        notifyFontChanged()
    }

    /** Brings the label typeface in line with the font choice now stored. */
    fun notifyFontChanged() {
        val type = currentFontType()
        labelTypeface = typefaceFor(type)
        typeface = TypefaceSource(chosenCustomFont(type)?.first?.absolutePath)
        currentFont = app.core.TextFontRef(labelTypeface, readScale(), sourceId(type))
        fonts = currentFont
    }

    /** The user's font file and its typeface while it is the chosen font (the font chooser shows it selected). */
    fun chosenCustomFont(): Pair<File, Typeface>? = chosenCustomFont(currentFontType())

    /** The loaded font file of the user's when it is the chosen font. */
    private fun chosenCustomFont(type: Int): Pair<File, Typeface>? = customFont?.takeIf {
        type == FONT_TYPE_CUSTOM && it.first.name == preferences.getString(KEY_CUSTOM_FONT_FILE_NAME, null)
    }

    private fun typefaceFor(type: Int): Typeface = when (type) {
        FONT_TYPE_CUSTOM -> chosenCustomFont(type)?.second
        2 -> ResourcesCompat.getFont(context, R.font.work_sans_medium)
        3 -> ResourcesCompat.getFont(context, R.font.josefin_sans)
        // A downloaded font once its file is loaded.
        FONT_TYPE_REMOTE -> chosenRemoteFont(type)?.second
        // The system font (0).
        else -> null
    } ?: Typeface.DEFAULT

    companion object {
        const val KEY_FONT_TYPE = "dralalio.launcher.key.FONT_TYPE"
        const val KEY_CUSTOM_FONT_FILE_NAME = "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME"
        const val KEY_REMOTE_FONT_ID = "dralalio.launcher.key.REMOTE_FONT_ID"
        const val FONT_TYPE_CUSTOM = 1
        const val FONT_TYPE_DEFAULT = 2
        const val FONT_TYPE_REMOTE = 4

        /**
         * The typeface that loader draws the labels in, as its suspending callers (TypefaceLoader)
         * ask for it: font is the remote font to load (none for the chosen one), continuation the
         * frame that resumes them. The typeface is at hand, so this never suspends.
         */
        @JvmStatic
        fun loadTypeface(loader: FontLoader, font: RemoteFont?, continuation: Any?): Any = loader.labelTypeface
    }

    /** loadTypeface in the form that a resumed frame (FontLoadTask) calls it on the loader itself. */
    fun loadFont(font: RemoteFont?, continuation: Any?): Any = loadTypeface(this, font, continuation)

    /** The scale of the main font that FontScaleUpdater stores; 1 leaves the label sizes as they are. */
    fun readScale(): Float = preferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1f)

    override fun getFontType(): Int = currentFontType()

    override fun getFontScale(): Float = readScale()
}
