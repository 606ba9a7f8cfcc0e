package app.core

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.tasks.await

/**
 * The app's in-app update check over the Play Store's app update library (AppUpdateChecker): what the store
 * reports about an update of this app. The library hands the update's intent out only through its own start
 * calls, so the UpdateInfo holds none. Without the Play Store the request fails with the library's
 * InstallException. The library's manager is the container's (the library's own, made for the app's context).
 */
class UpdateManager(context: Context) {
    private val manager: AppUpdateManager =
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<AppUpdateManager>() ?: AppUpdateManagerFactory.create(context)

    suspend fun requestUpdateInfo(): UpdateInfo {
        val info = manager.appUpdateInfo.await()
        return UpdateInfo(info.updateAvailability(), info.clientVersionStalenessDays(), null)
    }
}

/** Whether an update tip fits this install: only an install from the Play Store is updated through it. */
fun canShowUpdateTip(context: Context): Boolean =
    Analytics.getInstallerPackage(context.packageManager) == "com.android.vending"
