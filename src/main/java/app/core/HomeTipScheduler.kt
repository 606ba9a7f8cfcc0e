package app.core

import kotlinx.coroutines.Job

/**
 * Shows a home tip once the user is on the home page (BackgroundTaskLambda 1): waits for home to be entered, draws
 * against [showProbability], waits the tip delay, then lets [tipPresenter] show it; [job] is the running attempt.
 */
class HomeTipScheduler(
    @JvmField val pageTracker: PageTracker,
    @JvmField val homeNavigator: HomeNavigatorImpl,
    @JvmField val tipPresenter: TipPresenter,
) {
    @JvmField var showProbability: Double = 0.0
    @JvmField var job: Job? = null
}
