/*
 * Top-level suspend helpers, most of which run one step of a UI flow, often a handler or request
 * followed by `screen.startTransition()`, or else delegate icon loading to the given item or pack
 * manager. `disableAssistantIcon` and `showAnalyticsAndRequest` carry the real logic, and they
 * touch shared view or controller state in a fixed order.
 */
package app.core

import android.content.Context
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.backend.takeout.model.TakeoutRequestOkResponse
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun runActionThenStartTransition(
    action: ActionHandler,
    screen: AnimationContext
) {
    // The handler is awaited to completion before the transition starts, so the transition never
    // overlaps the action's work.
    action.invoke()
    screen.startTransition()
}

// Turns the assistant icon off, then clears the selection if the loaded label asks for it.
suspend fun disableAssistantIcon(
    owner: SettingsOwner,
    screen: AnimationContext
) {
    (screen.viewState as DialogLoadingState).isLoading = true

    // The flag is written and its date removed before the label is loaded, so the preference
    // change holds whatever the label turns out to be.
    owner.preferences.edit {
        putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)
        remove("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE")
    }
    // Loading runs on `Dispatchers.IO`; a null label skips the clearing step entirely.
    val label = withContext(Dispatchers.IO) { owner.loadLabel() }
    if (label != null && LabelRules.isMatching(label.getLabel())) {
        StateHolders.update(owner.selection, null)
        owner.holder.clearSelections()
    }
    // Loading was set true through `viewState` but is cleared through `loadingIndicator`; if
    // `loadLabel` throws, this line is not reached.
    owner.loadingIndicator.setLoading(false)
}

suspend fun notifyCallbackAndStart(owner: Callback, screen: AnimationContext) {
    owner.invoke()
    screen.startTransition()
}

suspend fun loadAppEntryIcon(context: Context, entry: AppEntry) = entry.loadIcon(context)

suspend fun loadIconIntoContext(context: Context, item: ColorSpan) = item.loadIcon(context)

suspend fun refreshPacksAndSync(owner: IconPackDownloadManager, screen: IconPackInfo) {
    owner.syncInstalledPacks(screen)
}

suspend fun loadSquircleIcon(context: Context, owner: IconPackDownloadManager) =
    owner.scope.loadThemedDrawable(context, R.drawable.ic_ip_act_squircle)

// Requests the takeout data and publishes either the result or the failure to the state.
suspend fun showAnalyticsAndRequest(
    screen: AnimationContext,
    controller: TransitionController
) {
    val state = controller.state
    try {
        // A `ServerConnectionException` thrown here skips the success path; both paths start the
        // transition before updating state.
        val response: TakeoutRequestOkResponse = TransitionController.requestTakeout(controller)
        val body = response.payload
        screen.startTransition()
        state.showAnalyticsSuccess(DatabaseTask(body, 27))
    } catch (error: ServerConnectionException) {
        screen.startTransition()
        val cause = error.cause
        val description = screen.context.getString(R.string.analytics_request_data)
        // Only an `HttpException` whose cause is a `ResponseError` gets the detailed update; every
        // other connection failure goes to `reportError` with the same description.
        if (error is HttpException && cause is ResponseError) {
            state.showAnalyticsSuccess(TakeoutErrorUpdate(description, cause, controller, error, 10))
        } else {
            (controller.settings as AnimationConfig).reportError(description, error)
        }
    }
}

suspend fun clearWeakReference(
    holder: ToggleTarget,
    reference: WeakReference<Any>
) {
    ToggleTarget.clearReference(holder, reference)
}

suspend fun downloadContextIcon(context: Context, item: PlaceholderIcon) = item.loadIcon(context)

// Emits the first value that differs from the default one, or the default if all match it.
suspend fun computeFocusCandidate(
    collector: FlowCollector<FocusCandidate>,
    values: Array<FocusCandidate>
) {
    // For [NONE, A, B] this yields A; an empty array yields NONE.
    val candidate = values.firstOrNull { it != FocusCandidates.NONE } ?: FocusCandidates.NONE
    collector.emit(candidate)
}
