package app.core

/** What starts a data refresh (the purchase sheet's "restore membership" link): its [refresher] refreshes all (BackgroundTaskLambda 3). */
interface RefreshTrigger {
    val refresher: DataRefresher
}
