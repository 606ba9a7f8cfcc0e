package dralalio.launcher.core.startup

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.core.AnalyticsEvent
import app.core.AppScope
import app.core.AuthRepository
import app.core.AuthRepositoryLite
import app.core.ChangelogPresenter
import app.core.DiffSignalService
import app.core.DiffSignalServiceLite
import app.core.DrmInit
import app.core.ItemFilter
import app.core.ItemStore
import app.core.ItemStoreImpl
import app.core.LauncherModel
import app.core.LauncherRoleHelper
import app.core.LayoutStore
import app.core.ManagedResourceRegistry
import app.core.ManagedResourceRegistryLite
import app.core.Navigator
import app.core.ReleasableResourceRegistry
import app.core.ReleasableResourceRegistryLite
import app.core.Releaser
import app.core.ScreenTracker
import app.core.ServiceStateSync
import app.core.ServiceStateSyncLite
import app.core.SideStorageClient
import app.core.SideStorageClientLite
import app.core.StateController
import app.core.StateControllerLite
import app.core.UserProfileStore
import app.core.UserProfileStoreLite
import app.core.WidgetEventQueue
import app.core.WidgetLayout
import app.core.WidgetRepository
import app.core.WidgetRepositoryImpl
import app.core.WidgetState
import dralalio.launcher.niagarald.LauncherContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.dsl.module

/**
 * Definitions that the first commit's definition factories resolve and that no module files: each key as
 * the class that its callers' casts name.
 */
val diJobsModule = module {
    // The screen host: ScreenTracker (TypeKey2 1, filed as BatchSettings) is the Navigator that the card presenter's
    // and the analytics consent's definitions take.
    single<Navigator> { get<ScreenTracker>() }
    // The background task executor that the constraint trackers (BindingFactory 17's ViewModelHolder: ResourceLoader,
    // AccountLinker) report on, and whose executor CrashlyticsHolder.dispatchEvent casts to Releaser: tasks run one
    // at a time, in order, on the app's IO threads.
    single { DrmInit(Releaser(Dispatchers.IO.asExecutor())) }
    // The analytics (TypeKey2 9 has no body): the one AnalyticsEvent that the code hands around as the analytics
    // receiver (Analytics2.track(AnalyticsEvent.Companion, ...)).
    single { AnalyticsEvent.Companion }
    // The home screen's widgets (HomeScreenSettings, ServiceFactory3; the widget secret commands cast the key to
    // WidgetRepositoryImpl): the widgets of the item store's Widget rows, read when it is made and again on
    // reloadWidgets (off the main thread, in order; the first read puts the model's stored home stack in place); its
    // events go to the views that follow them.
    single<WidgetRepository> {
        val store = get<ItemStore>() as ItemStoreImpl
        val model = get<ItemFilter>() as LauncherModel
        object : WidgetRepositoryImpl() {
            override val scope: CoroutineScope = get<AppScope>()
            override var widgetState = WidgetState(emptyList())
            val posted = MutableSharedFlow<Any>(extraBufferCapacity = 16)
            override val events = WidgetEventQueue { posted.tryEmit(it) }
            // One read at a time, so an earlier read can't finish last and put back widgets that a later one dropped.
            val reading = Mutex()

            override suspend fun reloadWidgets() = reading.withLock {
                widgetState = WidgetState(withContext(Dispatchers.IO) { store.getAllWidgets().also(model::loadStack) })
            }

            init {
                scope.launch { reloadWidgets() }
            }
        }
    }
    // Their layout (WIDGET_PADDING casts it to WidgetLayoutImpl): the home screen's widget layout, LayoutStore (rule 1).
    single<WidgetLayout> { get<LayoutStore>() }
    // SET_DEFAULT_LAUNCHER's role request (no class in any file asks for a role): the system's request for the home role,
    // from the home screen; below Q, where there are no roles, the system's home settings.
    single<LauncherRoleHelper> {
        object : LauncherRoleHelper {
            override fun requestRole(activity: Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val roles = activity.getSystemService(RoleManager::class.java)
                    activity.startActivityForResult(roles.createRequestRoleIntent(RoleManager.ROLE_HOME), 0)
                } else {
                    activity.startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
                }
            }
        }
    }
    // SessionController's collaborators (TypeKey2 3; the start deactivates the session when the stored data version is
    // not the app's): the session's state holders, and the background scope it releases in.
    single<StateControllerLite> { StateController() }
    single<DiffSignalServiceLite> { DiffSignalService() }
    single<AuthRepositoryLite> { AuthRepository() }
    single<UserProfileStoreLite> { UserProfileStore() }
    single<ServiceStateSyncLite> { ServiceStateSync(get<LauncherContext>()) }
    single<ReleasableResourceRegistryLite> { ReleasableResourceRegistry(get<CoroutineScope>()) }
    single<SideStorageClientLite> { SideStorageClient() }
    single<ManagedResourceRegistryLite> { ManagedResourceRegistry() }
    // The upgrade's changelog flag (LauncherSuspendLambda3 8 sets it pending after an update from an older version).
    single { ChangelogPresenter() }
}
