package app.core

import dralalio.launcher.R

/**
 * Suspend entry points of [NotificationOnboardingController]:
 * `showNotificationBrokenDialog` and `onStopCheck`.
 */
internal object NotificationBrokenDialog {

    /**
     * Shows the "Notifications Broken" dialog with:
     * - Title: `R.string.dialog_notifications_broken_title`
     * - Body: `R.string.dialog_notifications_broken_text_explanation`
     */
    suspend fun showNotificationBrokenDialog(holder: NotificationOnboardingController) {
        // The dialog's context, host and continuation all come from this one delegate.
        val state = holder.delegate
        // Any result the dialog reports through the continuation acts on the same delegate state
        // that supplied its context.
        RestartClickListener.showDialog(
            state.context, state.host,
            R.string.dialog_notifications_broken_title,
            R.string.dialog_notifications_broken_text_explanation,
            ToggleContinuation(true, state, 2)
        )
    }

    /**
     * Runs the delegate's stop check.
     */
    suspend fun onStopCheck(holder: NotificationOnboardingController) {
        // A failure in the stop check propagates to the caller unchanged.
        holder.delegate.onStopCheck()
    }
}
