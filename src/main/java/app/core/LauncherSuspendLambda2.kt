/*
 * Handles values from many flows in a single FlowCollector, where the label fixed at construction
 * picks the handler and receiver is cast to whatever that handler needs. Some branches ignore the
 * emitted value and only react to the emission, such as resetting a style or refreshing a panel,
 * while others store the value or forward it to collections, channels, adapters, analytics or
 * editor stages. Each cast is unchecked, so a receiver or value of the wrong type fails with
 * ClassCastException at emit time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import dralalio.launcher.ataglance.BasicStyle.Serialized
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Collector shared by several flows; [label] selects the handler and [receiver] is its target. */
class LauncherSuspendLambda2 (
    @JvmField val label: Int,
    @JvmField val receiver: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                val model = receiver as GlanceStyleModel
                val style = model.currentStyle()
                // The saved style is cleared and the default applied when there is no current
                // style, or when a Serialized style has null content.
                if (style == null || style is Serialized && style.content == null) {
                    model.savedStyle.set(null)
                    model.applyStyle(model.defaultStyle())
                }
            }
            1 -> {
                val viewState = value as ViewState
                val holder = receiver as ViewStateHolder
                holder.viewState = viewState
                holder.listener.onChanged()
            }
            2 -> {
                val interaction = value as InteractionEvent
                val interactions = receiver as InteractionList
                // Starts of hover, focus and press are added, and each matching end, release or
                // cancel removes its start object, so the list holds only active interactions;
                // other event types are ignored.
                if (interaction is EnterInteraction) {
                    interactions.add(interaction)
                } else if (interaction is ExitInteraction) {
                    interactions.remove(interaction.enter)
                } else if (interaction is FocusStartInteraction) {
                    interactions.add(interaction)
                } else if (interaction is FocusEndInteraction) {
                    interactions.remove(interaction.focus)
                } else if (interaction is PressStartInteraction) {
                    interactions.add(interaction)
                } else if (interaction is PressReleaseInteraction) {
                    interactions.remove(interaction.press)
                } else if (interaction is PressCancelInteraction) {
                    interactions.remove(interaction.press)
                }
            }
            3 -> {
                val controller = receiver as PanelController
                // The panel is refreshed only when its current state is not ClosedState.
                if (controller.state.current() !is ClosedState) {
                    PanelController.refresh(controller, true)
                }
            }
            4 -> {
                val event = value as AnalyticsEvent
                val sink = (receiver as AnalyticsForwarder).sink
                val name = event.name
                val params = event.params
                val impl = sink as AnalyticsSinkImpl
                // The event is queued only when the SDK settings are not disabled; otherwise it is
                // dropped.
                if (!((impl.config as SdkHolder).settings as SdkSettings).disabled) {
                    val queue = impl.service.core.queue
                    queue.enqueue(LogEventTask(queue, null, name, params, false))
                }
            }
            5 -> {
                (receiver as MutableCollection<Any?>).add(value)
            }
            6 -> {
                val collector = receiver as ChannelCollector
                // null values travel through the channel as a marker object
                collector.channel.send(value ?: NullValue.MARKER)
            }
            // The value is stored first and the AbortFlowException carries this collector, so
            // collection stops right after the first value is kept.
            7 -> {
                (receiver as ValueHolder).value = value
                // stops the collection after the first value
                throw AbortFlowException(this)
            }
            8 -> {
                val event = value as SelectionEvent
                val tracker = receiver as SelectionTracker
                val selected = event.items.any { it is SelectedItem }
                // Observers are looked at only when the selection flag flips, for example from
                // false to true when the first SelectedItem shows up.
                if (tracker.hasSelection != selected) {
                    tracker.hasSelection = selected
                    val observers = tracker.observers.list
                    if (!observers.isEmpty()) {
                        val last = observers.size - 1
                        if (last >= 0) {
                            // no observer is expected to be registered here
                            ObserverCasts.check(observers[last])
                            throw NullPointerException()
                        }
                    }
                }
            }
            9 -> {
                // Any Number is accepted, so an Int 3 becomes 3.0f.
                val floatValue = (value as Number).toFloat()
                (receiver as ProgressBinding).state.update(floatValue)
            }
            10 -> {
                val controller = receiver as SheetController
                // Only a top ModalEntry with mode 1 is dismissed; a null or other entry fails the
                // check and leaves the sheet open.
                val top = ListUtils.lastEntry((controller.host as SheetHost).backStack.entries) as SheetEntry?
                if (top is ModalEntry && top.mode == 1) {
                    controller.dismiss()
                }
            }
            11 -> {
                val state = value as DragState
                val view = (receiver as ListHolder).recyclerView
                // Ordinal 0 stops parents from intercepting touches and ordinal 1 allows it again;
                // other states leave the flag as it is.
                when (state.ordinal) {
                    0 -> view.requestDisallowInterceptTouchEvent(true)
                    1 -> view.requestDisallowInterceptTouchEvent(false)
                }
            }
            12 -> {
                val list = value as List<Any?>
                val adapter = receiver as ItemListAdapter
                // The list is replaced before refresh so that the adapter redraws from the new
                // items.
                adapter.items = list
                adapter.refresh()
            }
            13 -> {
                val snapshot = value as Snapshot
                (receiver as LatestHolder).latest.set(snapshot)
            }
            else -> {
                // This branch handles every label not matched above, including labels over 13 and
                // negative labels; nothing happens when the screen has no session.
                val state = value as EditorState
                val session = (receiver as EditorScreen).session
                if (session != null) {
                    val range = EditorState.rangeOf(state, 1)
                    val callback = session.callback
                    if (callback != null) {
                        callback.onUpdate(range, session.clock.now())
                    }
                    val pipeline = session.pipeline
                    val current = state.range
                    (pipeline.primary as PrimaryStage).apply(current)
                    val stages = pipeline.stages as ArrayList<*>
                    val size = stages.size
                    var index = 0
                    // The size is read once before the loop, and stages are applied in list order.
                    while (index < size) {
                        val stage = stages[index]
                        index++
                        StageHelper.apply((stage as Stage).target, range)
                    }
                }
            }
        }
    }
}
