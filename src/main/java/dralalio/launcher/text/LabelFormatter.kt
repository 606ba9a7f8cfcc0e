package dralalio.launcher.text

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import app.core.AppScope
import app.core.AppUtils
import app.core.AssetDownloader
import app.core.ResultBox
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The app's font service, the one concrete class of FontSettings' chain (the container builds it
 * and hands it out as app.core.FontSettings), over the app's scope and preferences file.
 */
class LabelFormatter(
    @JvmField val scope: AppScope,
    context: Context,
    preferences: SharedPreferences,
) : FontLoader(context, preferences), RemoteFontSource {
    /** The asset host's downloader that the remote fonts and their list come from: the container's unless handed in. */
    private var assetDownloader: AssetDownloader? = null

    init {
        // A downloaded font chosen before the start is loaded again (from its file, kept since its download).
        if (currentFontType() == FONT_TYPE_REMOTE) {
            preferences.getString(KEY_REMOTE_FONT_ID, null)?.let { RemoteFont.fromId(it).getOrNull() }?.let { requestRemoteFont(it) }
        }
    }

    /**
     * The service as the DI container builds it (ServiceFactory2 3). The font importer is typed Any? here while its
     * class waits for the start's cycle; the font work reads none of the other extras.
     */
    constructor(
        scope: AppScope,
        context: Context,
        preferences: SharedPreferences,
        wallpaperStore: app.core.WallpaperStore2?,
        assetDownloader: Any?,
        clockSource: app.core.ClockSource?,
        themeStore: app.core.ThemeStore?,
        fontImporter: Any?,
        searchIndex: app.core.SearchIndex?,
    ) : this(scope, context, preferences) {
        this.assetDownloader = assetDownloader as AssetDownloader?
    }

    private fun assets(): AssetDownloader = assetDownloader ?: KoinJavaComponent.get(AssetDownloader::class.java)

    override fun requestRemoteFont(font: RemoteFont) {
        scope.launch { download(font).onSuccess { remoteFontLoaded(font, it) } }
    }

    /** [font]'s typeface, from its file: fetched from the asset host (fonts/<family>/<variant>.ttf) unless kept from before. */
    suspend fun download(font: RemoteFont): Result<Typeface> = runCatching {
        val file = File(File(context.filesDir, "remote_fonts"), "${font.family}-${font.variant}.ttf")
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            val part = File(file.path + ".part")
            assets().downloadAsset("fonts/${font.family}/${font.variant}.ttf", part, true).getOrThrow()
            part.renameTo(file)
        }
        AppUtils.loadTypeface(file) ?: throw IOException("Not a font: ${file.name}")
    }

    /**
     * download for a compiled frame (HomeLaunchCoroutine 8): the typeface at once, or, once a suspended download
     * ends, the frame resumed with it boxed (ResultBox, as the frame reads it); a failure is thrown to the frame.
     */
    override fun fetch(font: RemoteFont?, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST") val frame = continuation as Continuation<Any?>
        val fetch: suspend () -> Any? = { download(checkNotNull(font)).getOrThrow() }
        return fetch.startCoroutineUninterceptedOrReturn(Continuation(frame.context) { frame.resumeWith(it.map(::ResultBox)) })
    }

    /**
     * The labels' typeface in the form that IconPackLambda and a resumed frame (ResumableCall) call it:
     * font is the remote font to load (none: the chosen one); the second argument is not read.
     */
    suspend fun formatLabel(font: RemoteFont? = null, unused: Any? = null): Any = FontLoader.loadTypeface(this, font, null)
}
