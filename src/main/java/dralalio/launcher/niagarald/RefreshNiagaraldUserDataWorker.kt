package dralalio.launcher.niagarald

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.BackgroundTaskLambda
import app.core.EventLog
import app.core.RemoteConfig
import app.core.SuspendLambdaBase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Refreshes the signed-in account's user data when its session token is old (BackgroundTaskLambda 7 is its work):
 * without a session it records the event and fails; a token issued within the remote refresh interval is kept.
 */
class RefreshNiagaraldUserDataWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    @JvmField val accountManager: Lazy<LauncherContext> = inject()
    @JvmField val remoteConfig: Lazy<RemoteConfig> = inject()
    @JvmField val eventLog: Lazy<EventLog> = inject()

    override suspend fun doWork(): Result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        BackgroundTaskLambda(this, null, 7).invoke(null, SuspendLambdaBase.ContinuationAdapter.of(continuation))
    } as Result
}
