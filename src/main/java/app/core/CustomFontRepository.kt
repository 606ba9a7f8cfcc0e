/*
 * Translates between font specs and the font state held by a FontLoader. applyFontSettings stores
 * a spec: fixed specs set a type code, and a remote spec hands its font to the loader. A
 * SystemFontSpec instead stores the hybrid preference and loads its file through loadCustomFont.
 * loadFontSettings goes the other way, rebuilding a spec from the stored type code and preference
 * strings. Every method casts the constructor's settings to FontLoader, so that object must be
 * one.
 */
package app.core

import androidx.core.content.edit
import dralalio.launcher.text.FontLoader
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.theming_ng.adapters.font.UserFontFileResolver.FontNotAvailable
import dralalio.launcher.util.SwitchCaseException
import kotlin.Unit

class CustomFontRepository(
    private val settings: FontSettings,
    private val fontResolver: FontFileResolver,
) : FontRepository {
    /**
     * Only the SystemFontSpec branch can return a failure, and it passes on loadCustomFont's
     * result; every other branch reports success straight after its loader call.
     */
    override suspend fun applyFontSettings(settings: ConvertResult): Result<Unit> =
        when (val spec = settings.spec) {
            is SystemPackFilter -> {
                (this.settings as FontLoader).setFontType(0)
                Result.success(Unit)
            }
            is DefaultFontSpec -> {
                (this.settings as FontLoader).setFontType(2)
                Result.success(Unit)
            }
            is NeoFontSpec -> {
                (this.settings as FontLoader).setFontType(3)
                Result.success(Unit)
            }

            is RemoteFontSpec -> {
                (this.settings as FontLoader).loadRemoteFont(spec.font)
                Result.success(Unit)
            }

            is SystemFontSpec -> {
                val fontLoader = this.settings as FontLoader
                fontLoader.preferences.edit {
                    // Hybrid mode is stored as true only when the caller asks for it and the spec
                    // supports it. It is written before the file loads, so it stays stored even if
                    // loading then fails.
                    putBoolean(
                        "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE",
                        settings.useHybrid && spec.hybridSupported,
                    )
                }
                // Listeners are notified only after the font file has loaded successfully.
                loadCustomFont(spec).onSuccess { fontLoader.notifyFontChanged() }
            }
        }

    /**
     * Codes 0, 2 and 3 map to singleton specs. Codes 1 and 4 also need a stored string and fail if
     * it is absent. Any other code is reported and returned as a SwitchCaseException.
     */
    override fun loadFontSettings(): Result<ConvertResult> {
        val fontLoader = settings as FontLoader
        val preferences = fontLoader.preferences
        // Font type codes match those passed to setFontType()
        val spec = when (fontLoader.currentFontType()) {
            0 -> SystemPackFilter._instance

            1 -> {
                val name = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
                    ?: return Result.failureOf(Exception("No custom font file name stored"))

                SystemFontSpec(name)
            }

            2 -> DefaultFontSpec.INSTANCE

            3 -> NeoFontSpec.INSTANCE

            4 -> {
                val id = preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null)
                    ?: return Result.failureOf(Exception("No remote font ID stored"))

                // The lookup's error becomes the returned failure.
                val remoteFont = RemoteFont.fromId(id).getOrElse { error ->
                    return Result.failure(error as IllegalArgumentException)
                }

                RemoteFontSpec(remoteFont)
            }

            else -> return Result.failure<ConvertResult>(SwitchCaseException(fontLoader.currentFontType()))
                .also { reportFailure(it) }
        }

        // Defaults to true when never written; in this class only the SystemFontSpec branch of
        // applyFontSettings writes it.
        val useHybrid = preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)

        return Result.success(ConvertResult(spec, useHybrid))
    }

    /**
     * Resolves the file, decodes it into a Typeface, then registers both on the FontLoader. It
     * stops at the first failing step, so nothing is registered unless decoding succeeded.
     */
    suspend fun loadCustomFont(spec: SystemFontSpec): Result<Unit> {
        val res = spec.fileSource.resolve(fontResolver).getOrElse { fontError ->
            return Result.failure(fontError as FontNotAvailable)
        }

        val typeface = res.let { file ->
            AppUtils.loadTypeface(file) ?: run {
                val issue = Exception("Failed to load font from file '${file.absolutePath}'")
                return Result.failureOf(issue)
            }
        }

        (settings as FontLoader).registerTypeface(res, typeface)
        return Result.success(Unit)
    }
}
