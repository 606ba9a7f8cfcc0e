package app.core

import kotlinx.coroutines.launch

/**
 * The pack list is loaded before the tip is marked dismissed, so a failing load leaves it not
 * dismissed.
 */
internal suspend fun votingResultsTip(launcherState: IconPackDownloadManager) {
    launcherState.packRepository.load(launcherState.ioDispatcher.loadList())
    launcherState.sharedPrefs.putBoolean(
        "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED",
        true
    )
}

internal suspend fun votingResultsTipDefault(launcherState: IconPackDownloadManager) {
    launcherState.dispatcher.loadScreenConfig(IndexedLambda(5, launcherState))
}

/**
 * The vote's results page (votingResultsTipDefault) with the user's votes that votingResultsTip loads first, shown from
 * a click, in the app's scope (AnyconsInfoAction 0).
 */
fun showVotingResults(launcherState: IconPackDownloadManager) {
    org.koin.java.KoinJavaComponent.get<AppScope>(AppScope::class.java).launch {
        votingResultsTip(launcherState)
        votingResultsTipDefault(launcherState)
    }
}
