/*
 * Converts a font selection to and from the font entry of a shared theme. exportFont turns
 * default, neo and remote specs into an id string and passes system fonts to the ThemeScope.
 * importFont reverses this: it resolves ids back to specs and passes file fonts to the same
 * ThemeScope. Both methods report failures as Result values.
 */
package app.core

import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.theming.sharing.ThemeSharingException as ThemeStoringException

class FontThemeConverter(
    scope: ScopeContext,
    val source: ThemeScope
) {

    suspend fun exportFont(selection: ConvertResult): Result<FontSpecSource> {
        val spec = selection.spec
        return when (spec) {
            is DefaultFontSpec, is NeoFontSpec, is RemoteFontSpec -> {
                // Built-in and remote fonts are shared by their id only
                val str = when (spec) {
                    is DefaultFontSpec -> "default"
                    is NeoFontSpec -> "neo"
                    else -> (spec as RemoteFontSpec).font.toString()
                }
                // For a round trip, this id must match what importFont expects: the "default" and
                // "neo" literals there, or a string RemoteFont.resolve accepts.
                Result.success(SharedTheme.Font.Niagara(str))
            }

            is SystemFontSpec -> {
                // System fonts are exported together with the selection's flag, and the ThemeScope
                // builds the exported entry.
                val pair = FontExportPair(spec, selection.flag)
                source.exportSystemFont(pair)
            }

            is SystemPackFilter -> {
                // SystemPackFilter selections cannot be exported, so they give a failed Result
                // with a null cause.
                val error = ThemeSharingException.SystemFont("Exporting themes with system fonts is not supported", null)
                Result.failure(error)
            }
        }
    }

    suspend fun importFont(font: FontSpecSource): Result<ConvertResult> {
        return when (font) {
            is SharedTheme.Font.Niagara -> {
                val key = font.id
                // For example, id "neo" gives NeoFontSpec.INSTANCE. Any other id goes to
                // RemoteFont.resolve, and if that fails the result is an "Unknown font id" error
                // wrapping the failure.
                val specResult: Result<FontSpec> = when (key) {
                    "default" -> Result.success(DefaultFontSpec.INSTANCE)
                    "neo" -> Result.success(NeoFontSpec.INSTANCE)
                    else -> RemoteFont.resolve(key).fold(
                        onSuccess = { Result.success(RemoteFontSpec(it)) },
                        onFailure = {
                            Result.failure(
                                ThemeStoringException.Error("Unknown font id: $key", it as IllegalArgumentException)
                            )
                        }
                    )
                }
                // Id-based fonts carry no flag, so their flag is always false; for file fonts the
                // flag comes from the import.
                specResult.fold(
                    onSuccess = { Result.success(ConvertResult(it, false)) },
                    onFailure = { Result.failure(it as ThemeStoringException) }
                )
            }

            is SharedTheme.Font.File -> source.importFile(font).fold(
                onSuccess = { Result.success(ConvertResult(it.spec, it.flag)) },
                onFailure = { Result.failure(it as ThemeStoringException) }
            )
        }
    }
}
