package app.core

import dralalio.launcher.niagarald.LauncherContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/*
 * The collaborators of SessionController (TypeKey2 3), which the start deactivates when the stored data version is not
 * the app's (StartupInitializer). No other file names them; each holds what SessionController sets and reads.
 */

/** Whether the session state was set, and in which mode. */
class StateController : StateControllerLite {
    override var started = false
    override var mode = false
}

/** The diff signal service: finished once the session is set. */
class DiffSignalService : DiffSignalServiceLite {
    override var finished = false
}

/** The signed-in user's id (cleared when a session becomes active). */
class AuthRepository : AuthRepositoryLite {
    override var currentUid: String? = null
}

/** The signed-in user's e-mail (cleared when a session becomes active). */
class UserProfileStore : UserProfileStoreLite {
    override var currentEmail: String? = null
}

/**
 * The service state: signed in while the launcher's account holds a session; the main screen shows its one route
 * (MainRoute.HOME); side effects stay off until the session turns them on.
 */
class ServiceStateSync(private val account: LauncherContext) : ServiceStateSyncLite {
    override var completedFlag = false
    override val authenticated: Boolean get() = account.current != null
    override val sideEffectsHolder = object : ServiceStateSyncLite.SideEffectsHolder {
        override fun currentRoute() = MainRoute.HOME
    }
    override val sideEffectsChannel = SideEffects()

    /** Whether side effects are off, as the last update set it. */
    class SideEffects : ServiceStateSyncLite.SideEffectsChannel {
        var blocked = true

        override fun update(reason: Any?, blocked: Boolean) {
            this.blocked = blocked
        }
    }
}

/** Releases in the background: pending is set while a processPending run is due; the run clears it. */
class ReleasableResourceRegistry(override val scope: CoroutineScope) : ReleasableResourceRegistryLite {
    override val pending = AtomicBoolean(false)

    override suspend fun processPending() {
        pending.set(false)
    }
}

/** The side storage client: no file shows a side storage or writes sub-root files, so there is nothing to delete. */
class SideStorageClient : SideStorageClientLite {
    override suspend fun deleteSubRootFiles() = Unit
}

/** The managed resources: no file shows what player data is or where it goes, so nothing is synced. */
class ManagedResourceRegistry : ManagedResourceRegistryLite {
    override suspend fun syncPlayerData() = Unit
}
