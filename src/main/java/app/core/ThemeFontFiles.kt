package app.core

import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeSharingException

/**
 * The theme module's handling of the user's own font files in a shared theme (ThemeScope, ThemeModuleDefinition 9):
 * a user's font is shared under its file's name once the file is found in the user's font folders, and a theme's
 * font file is taken back as that font (not in hybrid mode, which the file does not record) when the folders hold it.
 * A missing file fails as a theme sharing error.
 */
class ThemeFontFiles(private val files: FontFileResolver) : ThemeScope {
    override suspend fun exportSystemFont(pair: FontExportPair): Result<FontSpecSource> =
        find(pair.spec.name).map { SharedTheme.Font.File(it.name) }

    override suspend fun importFile(font: SharedTheme.Font.File): Result<FontExportPair> =
        find(font.fileName).map { FontExportPair(SystemFontSpec(font.fileName), false) }

    private fun find(name: String) = files.resolve(name).fold(
        onSuccess = { Result.success(it) },
        onFailure = { Result.failure(ThemeSharingException.Error("Font file '$name' is not available", it)) },
    )
}
