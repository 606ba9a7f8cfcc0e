/*
 * A suspend function object that runs one of five actions for an app entry, chosen by the index
 * fixed at construction and drawing all state from the owning ActionContext. Index 0 resolves the
 * entry through a WidgetSetup, 1 resolves a shortcut and then starts transitions, 2 hands the
 * entry to the private-space controller, 3 configures a widget and any other index adds a widget
 * with a chosen span. Shortcut and widget creation errors are passed to ShapeFragment.reportError
 * instead of being rethrown.
 */
package app.core

import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing suspend (Any?) -> Any? lets an instance be passed wherever a suspending lambda is
 * expected.
 */
internal class CoroutineBody(
    private val owner: ActionContext,
    private val index: Int,
) : suspend (Any?) -> Any? {
    /** As the options sheet's tiles launch it (ActionHandler.onTileClicked): the owner, the completion (unused), the index. */
    constructor(owner: ActionContext, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, index: Int) :
        this(owner, index)

    /**
     * The argument is never read, and every branch returns Unit.
     */
    override suspend fun invoke(arg: Any?): Any? {
        // Indices outside 0 to 3, negatives included, take the else branch.
        when (index) {
            0 -> {
                val componentHolder = owner.componentHolder
                val draftStore = owner.draftStore
                val searchScreen = owner.searchScreen
                val batchSettings = owner.batchSettings
                val widgetSetup = WidgetSetup(
                    componentHolder.dispatcher,
                    componentHolder.listener,
                    componentHolder.handler,
                    componentHolder.callback,
                    componentHolder.registry,
                    componentHolder.decorator,
                    componentHolder.observer,
                    componentHolder.componentReceiver,
                    componentHolder.navigator,
                    componentHolder.scheduler,
                    componentHolder.controller,
                    draftStore,
                    searchScreen,
                    batchSettings,
                )
                widgetSetup.resolve(owner.appEntry)
                return Unit
            }

            1 -> {
                // A failed validity check ends the action silently, with nothing reported.
                if (!owner.validityChecker.check()) return Unit
                try {
                    (owner.shortcutManager as NougatShortcutManager)
                        .resolveShortcut(
                            owner.appEntry,
                            (owner.appListHolder as AppListHolder).database,
                        )
                } catch (e: ShortcutCreationException) {
                    // A failed shortcut resolution returns here, so storage is not cleared and no
                    // transition starts.
                    ShapeFragment.reportError(owner.context, e)
                    return Unit
                }

                // Storage is cleared before both transitions start; a ShortcutCreationException
                // from any of these steps is reported and skips the steps after it.
                try {
                    owner.storage.value = null
                    owner.searchScreen.startTransition()
                    owner.dispatcher.startTransition()
                } catch (e: ShortcutCreationException) {
                    ShapeFragment.reportError(owner.context, e)
                }
                return Unit
            }

            2 -> {
                (owner.itemEvent as PrivateSpaceController)
                    .handleAction(owner.appEntry)
                return Unit
            }

            3 -> {
                val widgetId = (owner.appEntry as ClockTextParams).widgetId
                try {
                    (owner.bubbleSource as WidgetHostManager)
                        .configureWidget(widgetId)
                } catch (e: WidgetCreationException) {
                    ShapeFragment.reportError(owner.context, e)
                }
                return Unit
            }

            else -> {
                // The span is read directly from the app list's timestamp unless spanSource is a
                // ReferenceHolder, in which case SpanLoader runs on Dispatchers.Default and this
                // call suspends until it returns.
                val span: ValidatedSortedSpan = if (owner.spanSource !is ReferenceHolder) {
                    (owner.appListHolder as AppListHolder).timestamp
                } else {
                    withContext(Dispatchers.Default, SpanLoader(owner, 16)) as ValidatedSortedSpan
                }
                // The widget is added only after the span is available, so in the loaded case this
                // runs once the background work has finished.
                WidgetCreator.addWidgetUnchecked(owner.widgetParams, span)
                return Unit
            }
        }
    }
}
