package app.core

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
