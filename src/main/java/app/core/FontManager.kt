/*
 * Turns a FontSpec into a Result of FontLoadResult. File-based specs go through the file resolver
 * and then a typeface load, default and bundled specs return packaged typefaces tagged with a
 * number, and remote specs go to a FontCacheLoader. Construction hands this manager to the
 * tracker's instance, which needs the tracker to be an AnalyticsTrackerImpl or the cast throws.
 * clearCache empties that loader's cache map.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import dralalio.launcher.R
import dralalio.launcher.analytics.AnalyticsTrackerImpl
import dralalio.launcher.theming.theming_ng.adapters.font.UserFontFileResolver
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FontManager(
    appScope: CoroutineScope2,
    androidContext: Context,
    settings: FontSettings,
    fileResolver: FontFileResolver,
    tracker: AnalyticsTracker
) : CacheClearable {
    /**
     * Despite its name, this holds the file resolver that SystemFontSpec loaders use to find a
     * font file.
     */
    private val context: FontFileResolver = fileResolver
    private val fontSource: AnalyticsTracker = tracker
    private val typefaceLoader: BundledTypefaces = BundledTypefaces(androidContext, false)
    private val remoteFontDownloader: FontCacheLoader

    init {
        remoteFontDownloader = FontCacheLoader(appScope, settings)
        (fontSource as AnalyticsTrackerImpl).instance.requireJsonEncoder(this)
    }

    suspend fun resolveFont(fontSpec: FontSpec): Result<FontLoadResult> {
        return when (fontSpec) {
            is SystemFontSpec -> {
                // The spec's own loader finds the font file; if it fails, no typeface load is
                // attempted.
                val filePathResult = fontSpec.loader.load(context)
                val fileError = filePathResult.exceptionOrNull()
                if (fileError != null) {
                    Result.failure(fileError as UserFontFileResolver.FontNotAvailable)
                } else {
                    // getOrThrow cannot throw here because the error was checked to be null above.
                    val file: File = filePathResult.getOrThrow()
                    // AppUtils gives the typeface or a Failure; read as a kotlin Result.
                    @Suppress("UNCHECKED_CAST")
                    val typefaceResult = KotlinResults.of(AppUtils.loadTypefaceResult(file)) as Result<Typeface>
                    val typefaceError = typefaceResult.exceptionOrNull()
                    if (typefaceError != null) {
                        Result.failure(typefaceError)
                    } else {
                        Result.success(
                            FontLoadResult.LoadedTypeface(
                                file = file,
                                typeface = typefaceResult.getOrThrow()
                            )
                        )
                    }
                }
            }
            is DefaultFontSpec -> {
                // The number tags the bundled source: 2 here, 3 for NeoFontSpec and 0 for
                // SystemPackFilter.
                Result.success(FontLoadResult.Bundled(typefaceLoader.defaultTypeface(), 2))
            }
            is NeoFontSpec -> {
                Result.success(
                    FontLoadResult.Bundled(
                        TypefaceFactory.loadFont(
                            context = typefaceLoader.context,
                            fontResId = R.font.josefin_sans
                        ),
                        3
                    )
                )
            }
            is RemoteFontSpec -> {
                // Remote loads go through the loader built in init, whose cache clearCache
                // empties.
                val downloadResult = remoteFontDownloader.load(fontSpec.font)
                // a failed download is passed on unchanged
                downloadResult.map { FontLoadResult.Remote(loaded = it) }
            }
            is SystemPackFilter -> {
                Result.success(FontLoadResult.Bundled(Typeface.DEFAULT, 0))
            }
        }
    }

    /**
     * Empties the remote loader's cache map in place; the cast throws if its state is another map
     * type.
     */
    override fun clearCache() {
        (remoteFontDownloader.cache.state as ConcurrentHashMap<*, *>).clear()
    }
}
