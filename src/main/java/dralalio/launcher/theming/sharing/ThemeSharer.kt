package dralalio.launcher.theming.sharing

import android.net.Uri
import app.core.ImportedTheme

/**
 * Shares the current theme as a theme file (the file's Uri for a share chooser), applies the theme
 * that was shared with the app, or imports one from a theme file; failures come back as
 * ThemeSharingException.
 */
interface ThemeSharer {
    suspend fun share(): Result<Uri>

    suspend fun applyTheme(): Result<ImportedTheme>

    suspend fun importTheme(uri: Uri): Result<ImportedTheme>
}
