package app.core

import dralalio.launcher.theming.sharing.SharedTheme

/**
 * The theme module's handling of the user's own font files in a shared theme (FontThemeConverter hands them here):
 * a system font is exported as a file of the theme, and a theme's font file is imported back as a font setting.
 */
interface ThemeScope {
    suspend fun exportSystemFont(pair: FontExportPair): Result<FontSpecSource>

    suspend fun importFile(font: SharedTheme.Font.File): Result<FontExportPair>
}
