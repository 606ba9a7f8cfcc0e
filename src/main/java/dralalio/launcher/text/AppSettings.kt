/*
 * Lets the user pick, import, preview and apply custom fonts, and refuses or redirects when the
 * font feature is switched off. Fonts come from three sources: a file chosen through the system
 * picker, font files already on disk, and remote fonts loaded through the view. Results reach the
 * screen through the dispatcher's posted callbacks, and font tiles are added to a PlaygroundPage
 * through showFontDialog, whose bind step applies the preview through fontStore. After a
 * successful font change, the code calls updateRatePromptProbability, so the remotely configured
 * probability is recorded once per change.
 */
package dralalio.launcher.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import app.core.ColorModeLabels
import app.core.ContextHolder
import app.core.CustomFontSelection
import app.core.FontPreview
import dralalio.launcher.R
import app.core.BatchSettings as ActionDispatcher
import app.core.ActivityLauncher
import app.core.AnimationConfig
import app.core.AppConfig2
import app.core.AppUtils
import app.core.ClipboardStore
import app.core.ProPurchaseController as DefaultClipboardStore
import app.core.SuspendRunner as DefaultDisplayMetricsProvider
import app.core.LauncherSettingsHolder as DefaultOnboardingRepository
import core.DialogController
import app.core.DisplayMetricsProvider
import app.core.FontCatalog
import core.FontEntry
import app.core.FontFile
import app.core.FontImporter
import core.FontNameFormatter
import app.core.FontSettings
import core.FontStore
import app.core.HybridModeTileKey
import app.core.ItemFilter
import app.core.launchForResult
import core.MainActionDispatcher
import app.core.OnboardingRepository
import app.core.PlaygroundPage
import core.PromptHelper
import core.RemoteFontEntry
import core.RemoteFontsSection
import core.SettingsScope
import app.core.TileKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The context is used only to build fontStore, host and colorModeLabels, and preferences go to the
 * CustomFontPresenter superclass.
 */
class AppSettings(
    @JvmField val view: FontSettings,
    context: Context,
    @JvmField val scope: SettingsScope,
    preferences: SharedPreferences,
    @JvmField val dispatcher: ActionDispatcher,
    val fontScope: ItemFilter,
    val dialogs: DialogController,
    @JvmField val settings: OnboardingRepository,
    @JvmField val rateDialog: ClipboardStore,
    val activityLauncher: ActivityLauncher,
    val rateRecorder: DisplayMetricsProvider,
    val remoteConfig: AppConfig2,
    val errorReporter: AnimationConfig,
    val fileImporter: FontImporter,
    val fontCatalog: FontCatalog,
) : CustomFontPresenter(preferences) {

    /**
     * Each font tile's onBind passes its preview to this store.
     */
    val fontStore = FontStore(context, false)

    /** The UI thread's handler that a chosen font is applied on (DialogActionHandler 9). */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** The screen context that the built-in fonts are loaded from (DialogActionHandler 10). */
    @JvmField val host = ContextHolder(context)

    /** The text colour modes' labels for the chooser's colour-mode row (DialogActionHandler 10). */
    @JvmField val colorModeLabels = ColorModeLabels(context)

    /**
     * Both a switched-off font feature and a file that yields no typeface end in the same
     * onFontRejected callback.
     */
    fun onFontFileSelected(key: FontFile) {
        val file = key.file
        val typeface = AppUtils.loadTypeface(file)
        // The typeface is loaded before the flag is checked, so loading happens even when the
        // feature is off.
        if ((settings as DefaultOnboardingRepository).fontSettings.enabled && typeface != null) {
            (view as DefaultFontSettings).storeFont(file, typeface)
            updateRatePromptProbability()
            return
        }
        dispatcher.post { it.onFontRejected(this@AppSettings) }
    }

    /**
     * Loads every requested remote font before showing the section, keeping the input order, so
     * one failed load discards the whole list.
     */
    suspend fun loadRemoteFonts(section: RemoteFontsSection, selected: RemoteFontEntry, fonts: List<RemoteFont>) {
        dispatcher.post { it.showLoading() }
        val entries = try {
            fonts.map { font ->
                val loaded = (view as DefaultFontSettings).loadRemoteFont(font).getOrThrow()
                RemoteFontEntry(font, FontEntry(loaded.typeface, loaded.style.weight))
            }
        } catch (e: Throwable) {
            // After a failure the error is reported and the method returns, so section.show is not
            // called.
            errorReporter.report(e)
            return
        }
        (dispatcher as MainActionDispatcher).dispatch { section.show(this@AppSettings, selected, entries) }
    }

    /**
     * Suspends until the picker returns, imports the file, and notifies listeners in order:
     * PromptHelper first, then onFontChanged after 50 ms, then the progress record.
     */
    suspend fun pickCustomFont() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
        val data = activityLauncher.launchForResult(intent, REQUEST_CODE_PICK_FONT)
        // A cancelled or missing result returns quietly, without the import-failed message.
        if (data == null || data.resultCode != Activity.RESULT_OK) return
        val uri = data.data?.data
        if (!importFontFromUri(uri)) {
            dispatcher.post { it.showImportFailed() }
            return
        }
        PromptHelper.instance.onFontImported()
        delay(50)
        dispatcher.post { it.onFontChanged(this@AppSettings) }
        updateRatePromptProbability()
    }

    // Adds a tile previewing the given font to the page.
    fun PlaygroundPage.showFontDialog(
        key: TileKey,
        title: CharSequence,
        subtitle: String? = null,
        isToggle: Boolean = false,
        preview: FontEntry,
        onLongClick: (() -> Unit)? = null,
        selected: Boolean = false,
    ) {
        // The counter is read and then incremented, and the icon lambda captures this tile's own
        // id.
        val id = nextTileId++
        addTile(
            key,
            title,
            subtitle,
            { preview.toIcon(id) },
            onLongClick = onLongClick,
            isToggle = isToggle,
            selected = selected,
            onBind = { fontStore.applyTo(it, preview) },
        )
    }

    /**
     * When the feature is off, the purchase screen opens instead, and no progress is recorded.
     */
    suspend fun selectRemoteFont(selected: RemoteFontEntry) {
        if (!(settings as DefaultOnboardingRepository).fontSettings.enabled) {
            (rateDialog as DefaultClipboardStore).openPurchaseScreen(null, 3)
        } else {
            (view as DefaultFontSettings).applyRemoteFont(selected.font)
            updateRatePromptProbability()
        }
    }

    /**
     * Returns false for a null uri, a failed copy or an unreadable typeface; only a full success
     * stores the font. Unlike onFontFileSelected, it does not check fontSettings.enabled.
     */
    suspend fun importFontFromUri(uri: Uri?): Boolean {
        if (uri == null) return false
        // The copy runs on the IO dispatcher so file work stays off the caller's thread.
        val file = withContext(Dispatchers.IO) { fileImporter.importFont(uri) } ?: return false
        val typeface = AppUtils.loadTypeface(file) ?: return false
        (view as DefaultFontSettings).storeFont(file, typeface)
        return true
    }

    fun showHybridModeDialog(tile: PlaygroundPage) {
        val fonts = view as DefaultFontSettings
        // When the key is absent, hybrid mode counts as enabled.
        val isEnabled = fonts.preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)
        val title = tile.context.getString(
            R.string.concatenation_hybrid_font,
            tile.context.getString(R.string.font_hybrid_mode),
            tile.context.getString(if (isEnabled) R.string.state_enabled else R.string.state_disabled),
            tile.context.getString(R.string.button_tap_to_change),
        )
        // The current font name becomes the tile title, and the composed state text becomes its
        // subtitle. The tile is a toggle.
        tile.showFontDialog(HybridModeTileKey.INSTANCE, fonts.currentFontName(), title, true, fonts.currentFont.toFontEntry(), selected = false)
    }

    /**
     * Reads the probability from remote config on every call, so the latest configured value is
     * used.
     */
    fun updateRatePromptProbability() {
        val probability = AppConfig2.getDouble(remoteConfig, "rate_prompt_custom_font_probability")
        (rateRecorder as DefaultDisplayMetricsProvider).recordProgress(probability)
    }

    fun addFontFileTile(page: PlaygroundPage, file: File) {
        // Files that do not load as a typeface get no tile.
        val typeface = AppUtils.loadTypeface(file) ?: return
        val name = FontNameFormatter.fromFileName(page.context, file.name)
        page.showFontDialog(
            FontFile(file),
            name,
            preview = FontEntry(typeface),
            onLongClick = { dialogs.confirmDelete(name, file) },
            selected = false,
        )
    }

    /** The chosen font file's row of the font chooser, shown selected (DialogActionHandler 10, while the custom font is chosen). */
    fun addSelectedCustomFont(page: PlaygroundPage) {
        // A null result means no custom font is chosen, so nothing is added.
        val (file, typeface) = (view as FontLoader).chosenCustomFont() ?: return
        val name = FontNameFormatter.fromFileName(page.context, file.name)
        page.showFontDialog(FontFile(file), name, preview = FontEntry(typeface), onLongClick = { dialogs.confirmDelete(name, file) }, selected = true)
    }

    companion object {
        /**
         * Passed to launchForResult to tag the picker request.
         */
        private const val REQUEST_CODE_PICK_FONT = 5404

        /**
         * [showFontDialog] for Java callers with the defaults of Kotlin's mask: bit 2 leaves the subtitle out,
         * bit 5 the long click, bit 6 the selection; a font tile is never a toggle.
         */
        @JvmStatic
        fun addFontItem(presenter: AppSettings, page: PlaygroundPage, key: TileKey, title: CharSequence,
                        subtitle: String?, preview: FontPreview, onLongClick: (() -> Unit)?, selected: Boolean, mask: Int) {
            // For example, mask 36 (4 + 32) drops both the subtitle and the long click and keeps
            // selected as given. Mask 64 forces selected to false.
            with(presenter) {
                page.showFontDialog(
                    key,
                    title,
                    if (mask and 4 != 0) null else subtitle,
                    preview = FontEntry(preview.typeface ?: Typeface.DEFAULT),
                    onLongClick = if (mask and 32 != 0) null else onLongClick,
                    selected = mask and 64 == 0 && selected,
                )
            }
        }

        /**
         * The variant is appended only when it is not "regular". For example, family "Roboto" with
         * variant "italic" becomes "Roboto italic" before titleCase, while "regular" gives
         * "Roboto" alone.
         */
        fun displayName(font: RemoteFont): StringBuilder {
            val isRegular = font.variant == "regular"
            val family = font.family
            return FontNameFormatter.titleCase(if (!isRegular) "$family ${font.variant}" else family, true)
        }
    }
}
