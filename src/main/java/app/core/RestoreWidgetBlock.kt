package app.core

import android.appwidget.AppWidgetProviderInfo
import android.content.pm.LauncherApps
import dralalio.launcher.backup.widgets.WidgetBackup
import dralalio.launcher.backup.widgets.WidgetRestoreException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The restore of one widget (WidgetRestoreCoroutine runs it on the IO dispatcher): the provider's widget is bound
 * again under a new id of the backup's live host, and the widget's row takes that id. A failure is the
 * WidgetRestoreException that says why. No file shows the steps: these are the plainest ones that its failure kinds
 * name (a guess).
 */
class RestoreWidgetBlock(
    private val backup: WidgetBackup,
    private val widget: ClockTextParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<kotlin.Unit>?,
    @Suppress("unused") private val variant: Int,
) : suspend (CoroutineScope) -> Result<ClockTextParams> {
    override suspend fun invoke(scope: CoroutineScope): Result<ClockTextParams> = try {
        Result.success(restore())
    } catch (e: WidgetRestoreException) {
        Result.failure(e)
    } catch (e: Exception) {
        Result.failure(WidgetRestoreException.SystemFailure(e))
    }

    private fun restore(): ClockTextParams {
        val manager = backup.manager
        val appWidgetManager = manager.appWidgetManager
        val host = backup.appWidgetHost
        if (appWidgetManager == null || host == null) {
            throw WidgetRestoreException.SystemComponentUnavailable("no widget host")
        }
        val key = widget.componentName
        val info = manager.findProviderInfo(key) ?: throw if (
            manager.context.getSystemService(LauncherApps::class.java)
                .isPackageEnabled(key.componentName.packageName, key.user)
        ) WidgetRestoreException.AppDoesNotSupportWidget() else WidgetRestoreException.AppNotInstalled()
        val id = host.allocateAppWidgetId()
        try {
            if (!appWidgetManager.bindAppWidgetIdIfAllowed(id, key.user, info.provider, widget.options)) {
                throw WidgetRestoreException.WidgetCreationPermissionMissing()
            }
            if (info.configure != null &&
                info.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_CONFIGURATION_OPTIONAL == 0
            ) {
                throw WidgetRestoreException.WidgetRequiresConfiguration()
            }
            return (manager.dispatcher as ItemStoreImpl).setWidgetId(widget, id)
        } catch (e: Exception) {
            host.deleteAppWidgetId(id)
            throw e
        }
    }
}
