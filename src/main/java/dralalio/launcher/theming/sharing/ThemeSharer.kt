package dralalio.launcher.theming.sharing

import android.net.Uri
import java.io.File
import app.core.ImportedTheme

/**
 * Shares the current theme as a theme file (the file, which the share chooser gets through the file provider), applies the theme
 * that was shared with the app, or imports one from a theme file; failures come back as
 * ThemeSharingException.
 */
interface ThemeSharer {
    suspend fun share(): Result<File>

    suspend fun applyTheme(): Result<ImportedTheme>

    suspend fun importTheme(uri: Uri): Result<ImportedTheme>
}
