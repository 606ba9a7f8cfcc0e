/*
 * Gathers usage data on the IO dispatcher, encodes it as pretty-printed JSON, and hands that
 * string to the settings flow of the LauncherServices resolved from Koin, opened through the main
 * scope.
 */
package app.core

import dralalio.launcher.secretcmd.SecretCommandHelper.runCommandInternal.DebugUsageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext

suspend fun SecretCommandHelper.runCommandCoroutine() {
    val data = withContext(Dispatchers.IO) { collectUsageData() }
    val flowServices = Json { prettyPrint = true }.encodeToString(DebugUsageData.serializer(), data)
    // Koin's global lookup throws if Koin has not been started.
    val services = GlobalContext.get().get<LauncherServices>()

    getMainScope().openScreen {
        services.showSettingsFlow(flowServices)
    }
}

// Reads the repository before switching to the IO dispatcher, then returns the loaded result
suspend fun SecretCommandHelper.loadRepository() = repository.let { source ->
    withContext(Dispatchers.IO) { source.load() }
}
