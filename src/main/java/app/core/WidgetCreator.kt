/*
 * Adds a picked widget to a widget stack, handling one creation request at a time. createWidget
 * takes the lock and hands off to placeWidget. placeWidget rejects stacks it may not use and asks
 * resolveWidgetSlots whether to add, replace or cancel. It then binds the widget, removes any
 * replaced widgets, enforces the stack size limit and sizes the new widget against the stack's
 * metrics before pushing it. addWidget is a separate entry point that wraps the work in an
 * AddWidgetAction run by the current launcher state, and it refuses while the device is in safe
 * mode.
 */
package app.core

import android.content.Context
import android.os.Bundle
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.sync.Mutex

class WidgetCreator(
    val context: Context,
    val launcher: ItemFilter,
    val widgetStack: ClockSource,
    val onCanceled: LifecycleListener,
    val widgetHost: WidgetHost,
    val dispatcher: BatchSettings,
    val requestGate: RequestGate,
    val stateHolder: LauncherStateHolder,
    val errorReporter: ErrorReporter,
    val widgetParams: WidgetParams,
    val logger: WidgetLogger,
) : ItemPlacer() {
    /**
     * Only one widget is created at a time.
     */
    val creationLock = Mutex()

    /** The sheets' video player (the container's ColumnSettings) that the stack dialog's preview plays through. */
    val previewPlayer: VideoThumbnail
        get() = org.koin.java.KoinJavaComponent.get(ColumnSettings::class.java)

    /**
     * Applies the chosen icon pack (the productivity screen's icon pack row, FinishAwareCallback): true when the
     * settings screen should close. No file shows how a pack is applied (a guess): nothing is, so it stays open.
     */
    fun apply(context: Context, finish: Boolean): Boolean = false

    @Throws(WidgetCreationException::class)
    suspend fun createWidget(
        item: PickedWidget,
        stack: ValidatedSortedSpan,
        editData: Bundle?,
        configure: Boolean,
        activity: AddItemActivity?,
    ): ClockTextParams {
        // tryLock does not suspend, so a request that arrives while another is running fails at
        // once as a user cancellation rather than waiting its turn.
        if (!creationLock.tryLock()) {
            AppLog.warn("Ignoring widget creation request because another one is already in progress")
            throw UserCanceledWidgetCreationException()
        }
        try {
            return placeWidget(item, stack, editData, configure, activity)
        } finally {
            // This runs in finally, so the lock is released even when placeWidget throws;
            // otherwise every later request would be refused.
            creationLock.unlock(null)
        }
    }

    @Throws(WidgetCreationException::class)
    suspend fun placeWidget(
        item: PickedWidget,
        stack: ValidatedSortedSpan,
        editData: Bundle?,
        configure: Boolean,
        activityStarter: AddItemHost?,
    ): ClockTextParams {
        // Any stack other than the launcher's active stack counts as new.
        val isNewStack = stack != launcher.activeStack
        val stackingEnabled = widgetStack.currentSettings().widgetStackingEnabled
        // For example, with stacking off and one widget already present, choosing "add" passes the
        // dialog but then fails the size check below (1 >= 1).
        val maxStackSize = if (stackingEnabled) 4 else 1
        // A widget may only go to another stack when stacking is enabled
        val canAddToStack = !isNewStack || stackingEnabled
        if (!canAddToStack) {
            onCanceled.onWidgetRejected()
            throw UserCanceledWidgetCreationException()
        }
        // The decision is made before binding, so a cancellation never leaves a bound widget
        // behind.
        val decision = resolveWidgetSlots(stack.widgets as List<ClockTextParams>, stackingEnabled)
        if (decision == StackChoice.CANCEL) {
            throw UserCanceledWidgetCreationException()
        }
        // Binding happens before replaced widgets are removed, so a failed bind leaves the stack
        // untouched.
        val widget = widgetHost.bindWidget(item.provider, isNewStack, editData, configure, activityStarter)
        // The widgets replaced leave the home screen.
        if (decision == StackChoice.REPLACE_ALL) {
            (stack.widgets as List<ClockTextParams>).forEach(widgetHost::removeWidget)
            stack.clear()
        } else if (decision is ReplaceWidget) {
            widgetHost.removeWidget(decision.widget)
            stack.remove(decision.widget)
        }
        val widgets = stack.widgets as List<ClockTextParams>
        // The limit is checked after replacements. The freshly bound widget is removed from the
        // host before throwing so it is not left orphaned.
        if (widgets.size >= maxStackSize) {
            widgetHost.removeWidget(widget)
            throw WidgetCreationException("Widget stack at ${widgets.size}/$maxStackSize")
        }
        // Yields one entry per widget in the same order, using null when there is no host, no
        // view, or an error view, so indexes stay aligned with widgets.
        val hostViews = widgets.map { stackWidget ->
            val appWidgetHost = widgetHost.appWidgetHost()
            if (appWidgetHost != null) {
                val view = appWidgetHost.views.get(stackWidget.appWidgetId)
                if (view == null || view is ErrorWidgetView) null else view
            } else {
                null
            }
        }
        val metrics = StackMetrics.of(widgetHost, widgets, hostViews)
        val placement = widgetHost.placementOf(widget)
        // Without metrics the widget is pushed at its bound size, with no resizing.
        if (metrics == null) {
            stack.push(widget)
            return widget
        }
        val targetHeight = metrics.cellHeight
        val span = placement.span
        // With span height 2, cell height 3 and maxHeight 5, the height becomes min(5, 3) = 3.
        // With span height 4, the stack is resized through the shrink dialog and the height stays
        // 4.
        val height = if (span.height < targetHeight) {
            span.maxHeight.coerceAtMost(targetHeight)
        } else {
            widgetHost.resizeStack(widgets) { StackDialogs.askShrinkStack(context, placement) }
            placement.span.height
        }
        // The updated copy, not the bound original, is what the stack holds and what the caller
        // receives.
        val updated = widgetHost.updateWidget(widget, height = height)
        stack.push(updated)
        return updated
    }

    fun addWidget(stack: ValidatedSortedSpan, immediate: Boolean): Boolean {
        // Safe mode is checked before any action is built; the error is reported instead of
        // thrown, and false is returned.
        val state = stateHolder.value as LauncherState
        if (widgetHost.context.packageManager.isSafeMode) {
            val error = RuntimeException("Cannot add widget because launcher is in safe mode")
            errorReporter.report(error)
            return false
        }
        return state.perform(
            AddWidgetAction(
                stack, state.currentPage, immediate, this,
                widgetParams.workspace, widgetParams.itemRepository, widgetParams.gridSettings,
                widgetParams.undoManager, widgetParams.analytics,
                widgetParams.haptics, widgetParams.scope)
        )
    }

    suspend fun canPlaceWidget(widget: ClockTextParams): Boolean {
        val answer = dispatcher.prompt { StackDialogs.confirmPlacement(widget) }
        // Only the positive button counts as consent; every other answer returns false.
        return answer == DialogButton.POSITIVE
    }

    /**
     * Decides whether a new widget is added to the given stack or replaces widgets in it.
     */
    suspend fun resolveWidgetSlots(
        widgets: List<ClockTextParams>,
        stackingEnabled: Boolean,
    ): StackDecision {
        // An empty stack takes the widget without asking.
        if (widgets.isEmpty()) {
            return StackChoice.ADD
        }
        if (widgets.size < 4) {
            // With stacking on and two or three widgets, the widget is added silently. With
            // exactly one widget, or with stacking off, the user is asked.
            if (stackingEnabled && widgets.size != 1) {
                return StackChoice.ADD
            }
            // The answer stays NEUTRAL unless the dialog assigns it.
            var answer = DialogButton.NEUTRAL
            dispatcher.execute {
                answer = StackDialogs.askAddToStack(context, stackingEnabled)
            }
            // The mapping goes by ordinal position: the first constant adds, the second replaces
            // all, the third cancels, and any later one throws.
            return when (answer.ordinal) {
                0 -> StackChoice.ADD
                1 -> StackChoice.REPLACE_ALL
                2 -> StackChoice.CANCEL
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Four or more widgets means the stack is full, so the user picks one widget to replace;
        // an empty selection cancels.
        val result = dispatcher.execute { StackDialogs.pickWidgetToReplace(widgets) }
        val widget = result.selection.firstOrNull()
        if (widget != null) {
            return ReplaceWidget(widget)
        }
        return StackChoice.CANCEL
    }

    companion object {
        @JvmStatic
        fun addWidgetUnchecked(
            creator: WidgetCreator,
            stack: ValidatedSortedSpan
        ) {
            // The Boolean result of addWidget is discarded here.
            creator.addWidget(stack, false)
        }
    }
}
