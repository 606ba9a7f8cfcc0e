package dralalio.launcher.icon.icon_pack.custom_icon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.AppSearchController
import app.core.BackendClient
import app.core.ConsentStore
import app.core.JsonCodec
import app.core.PermissionStore
import app.core.RemoteConfig
import app.core.SettingsRepository
import app.core.uploadCustomIconsCoroutine
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.savesystem.Database
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The work that sends the user's custom icon choices to the backend (v2/account/custom-icon-selections); its work
 * name is WorkName.ICON_UPLOAD_ONE_TIME. The job itself is uploadCustomIconsCoroutine.
 */
class CustomIconUploadWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    /** The settings that hold the icon assistant's switch and the date it was turned on. */
    val activityProvider = inject<SettingsRepository>()
    val analyticsConsent = inject<ConsentStore>()
    val remoteConfig = inject<RemoteConfig>()
    val permissions = inject<PermissionStore>()
    val database = inject<Database>()
    val actionController = inject<LauncherContext>()
    /** The launcher's apps, by the key that a custom icon row names its item by. */
    val dispatcher = inject<AppSearchController>()
    val jsonCodec = inject<JsonCodec>()
    val navigator = inject<LauncherContext>()
    val settingsRepository = inject<SettingsRepository>()
    val backendClient = inject<BackendClient>()

    override suspend fun doWork(): Result = uploadCustomIconsCoroutine()
}
