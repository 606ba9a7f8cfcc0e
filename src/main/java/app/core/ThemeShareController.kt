/*
 * Drives theme sharing, applying and importing through ThemeSharer and turns each Result into a
 * follow-up action. A shared archive opens a share chooser with a message, and a successful apply
 * or import opens ThemesActivity on that theme. Failures are cast to ThemeSharingException and
 * then either become a sheet or dialog sent over the event channel or go to the error reporter.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.theming.sharing.ThemeSharer
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.ui.HomeActivity

internal class ThemeShareController(
    private val themeSharer: ThemeSharer,
    private val errorReporter: AnimationConfig,
    private val eventChannel: BatchSettings,
    private val themeImporter: ActionSink,
) : MenuController() {

    /**
     * Suspends while the theme is packaged; the chooser is built with no title and is started
     * through startActivitySafely.
     */
    suspend fun shareTheme(activity: BaseActivity) {
        themeSharer.share()
            .onSuccess { archive ->
                val message = activity.getString(R.string.share_theme_default_message, "https://homescreen.example/get")
                // The archive and the formatted message are combined into one share intent before
                // the chooser wraps it.
                val shareIntent = AppUtils2.createShareIntent(activity, archive, message)
                AppUtils.startActivitySafely(Intent.createChooser(shareIntent, null), activity, null)
            }
            .onFailure { throwable ->
                val error = throwable as ThemeSharingException
                // Errors the user can fix get an explanation dialog, the rest are reported
                val errorInfo = when (error) {
                    is ThemeSharingException.ExternalWallpaper -> ShareErrorInfo(
                        R.drawable.ic_ip_act_wallpaper,
                        activity.getText(R.string.theme_share_error_external_wallpaper_title),
                        activity.getText(R.string.theme_share_error_external_wallpaper_description),
                        activity.getText(R.string.theme_share_error_external_wallpaper_fix),
                        "https://help.homescreen.example/article/194-fix-theme-wallpaper",
                    )
                    is ThemeSharingException.SystemFont -> ShareErrorInfo(
                        R.drawable.ic_ip_act_font,
                        activity.getText(R.string.theme_share_error_system_font_title),
                        activity.getText(R.string.theme_share_error_system_font_description),
                        activity.getText(R.string.theme_share_error_system_font_fix),
                        null,
                    )
                    is ThemeSharingException.IconPackStudio -> ShareErrorInfo(
                        R.drawable.ic_ip_cat_icon_pack,
                        activity.getText(R.string.theme_share_error_invalid_icon_pack_title),
                        activity.getText(R.string.theme_share_error_icon_pack_studio_description),
                        activity.getText(R.string.theme_share_error_invalid_icon_pack_fix),
                        null,
                    )
                    else -> null
                }
                // Only the three user-fixable cases produce an errorInfo; for example, a
                // SystemFont failure shows the font sheet with no help link, while any other
                // subtype goes to reportError.
                if (errorInfo != null) {
                    // The theme sharing error sheet (ActionDispatcher 0) shows it.
                    BatchSettings.dispatch(eventChannel, ActionDispatcher(0, errorInfo))
                } else {
                    errorReporter.reportError(error)
                }
            }
    }

    /**
     * Applying and importing both pass their result to reportResult, so they end in the same
     * success and failure handling.
     */
    suspend fun applyTheme(activity: BaseActivity) {
        reportResult(activity, themeSharer.applyTheme())
    }

    suspend fun importThemeFromUri(activity: HomeActivity, uri: Uri) {
        reportResult(activity, themeSharer.importTheme(uri))
    }

    /**
     * A Cancelled failure is dropped silently, NewerAppVersion opens a dialog over the event
     * channel, and every other ThemeSharingException goes to the error reporter; success launches
     * ThemesActivity with argument 2 and the theme's id.
     */
    private fun reportResult(context: Context, result: Result<ImportedTheme>) {
        result
            .onSuccess { theme ->
                ThemesActivity.launch(2, context, theme.id)
            }
            .onFailure { throwable ->
                val error = throwable as ThemeSharingException
                when (error) {
                    is ThemeSharingException.Cancelled -> {
                        // no-op
                    }
                    is ThemeSharingException.NewerAppVersion -> {
                        // The dialog is given the same event channel it is shown through.
                        eventChannel.showDialog { AppVersionDialog(eventChannel) }
                    }
                    else -> {
                        errorReporter.reportError(error)
                    }
                }
            }
    }
}
