/*
 * Implements one suspendable function object with thirty bodies: labels 0 to 28 and a fallback
 * branch. The label, fixed at construction, picks the body that invokeSuspend runs. invoke calls
 * create to build a fresh instance. That instance copies the captured references, and for some
 * labels the invocation argument, into updateScope, capturedValue and saveStateBeforeCommit, then
 * runs invokeSuspend with the unit value. Each body starts at state 0, stores what it needs after
 * resumption in the mutable fields, advances savedState and returns the suspension marker when the
 * awaited call suspends. The bodies cover icon loading into views, store updates, usage totals,
 * session service binding and bring-into-view request queuing.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Messenger
import android.os.UserHandle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.MutableState

import dralalio.launcher.R
import dralalio.launcher.categorization.CategoryDownloader
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.text.FontRepository
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.usage.stats.UnknownAppUseException
import dralalio.launcher.widget.AppWidgetsRestoredReceiver

import com.google.firebase.sessions.SessionLifecycleService

import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Suspend lambda shared by several call sites: [label] selects which body runs,
 * [savedState] is the resume point inside that body.
 */
class CollectScope : SuspendLambdaBase, ContinuationInterface {

    /**
     * Starts at 0 on first entry and moves to 1, 2 or 3 as a body passes its suspension points.
     * Any value a body does not expect makes it call NetworkModule.fail and return null.
     */
    var savedState: Int = 0
    /**
     * Set once in each constructor, and create passes the same value to the copy it builds. Any
     * label outside 0 to 28 reaches the fallback branch of create, which passes 29.
     */
    val label: Int
    /**
     * Read as the local `captured` in invokeSuspend. Its type depends on label, for example a
     * PendingResult for label 2 or a PersistentStore for label 14.
     */
    val updateScope: Any?
    var capturedValue: Any? = null
    /**
     * Holds either a captured object or a value that must survive a suspension, depending on
     * label. Several bodies overwrite it with what they need after resuming, or set it to null
     * before suspending so it is not held while waiting.
     */
    var saveStateBeforeCommit: Any? = null

    /**
     * Used where a body captures a single reference. capturedValue and saveStateBeforeCommit start
     * null and are filled, if at all, by create from the invocation argument or by the body
     * itself.
     */
    constructor(updateScope: Any?, continuation: Continuation2?, label: Int) : super(2, continuation) {
        this.label = label
        this.updateScope = updateScope
    }

    /**
     * Two-reference form: the first argument lands in capturedValue and the second in updateScope.
     * create relies on this order for labels such as 2, 9, 18 and 20.
     */
    constructor(capturedValue: Any?, updateScope: Any?, continuation: Continuation2?, label: Int) :
        super(2, continuation) {
        this.label = label
        this.capturedValue = capturedValue
        this.updateScope = updateScope
    }

    /**
     * Three-reference form: arguments run saveStateBeforeCommit, capturedValue, updateScope, and
     * create passes them in that field order.
     */
    constructor(
        saveStateBeforeCommit: Any?,
        capturedValue: Any?,
        updateScope: Any?,
        continuation: Continuation2?,
        label: Int
    ) : super(2, continuation) {
        this.label = label
        this.saveStateBeforeCommit = saveStateBeforeCommit
        this.capturedValue = capturedValue
        this.updateScope = updateScope
    }

    /** Drains the captured channel, applying pending state changes for every element received. */
    private fun consumeChannel(result: Any?): Any? {
        // Two-state machine: state 0 builds the iterator, and state 1 is re-entry after a hasNext
        // call suspended. The first hasNext and every later one share the same save-then-suspend
        // steps.
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = savedState
        var current = result
        val channel: CancellableChannel
        val iterator: BufferIterator
        if (state != 0) {
            if (state != 1) {
                NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On re-entry the iterator and channel come back from the fields saved before the last
            // hasNext, since locals do not survive a suspension.
            iterator = capturedValue as BufferIterator
            channel = saveStateBeforeCommit as CancellableChannel
            // A failed resume result cancels the channel before rethrowing. A
            // CancellationException is passed on as it is; any other error is wrapped together
            // with the consumer-failed message.
            try {
                DatabaseMigration.throwIfFailure(current)
            } catch (e: Throwable) {
                channel.cancel(
                    if (e is CancellationException) e
                    else CancellationFactory.create("Channel was consumed, consumer had failed", e)
                )
                throw e
            }
        } else {
            DatabaseMigration.throwIfFailure(current)
            // On first entry updateScope must be the ChannelBuffer to drain. The same object
            // serves as the channel for cancellation and as the source of the iterator.
            val buffer = updateScope as ChannelBuffer
            channel = buffer
            try {
                iterator = BufferIterator(buffer)
                // Channel, iterator and state 1 are stored before hasNext, because hasNext may
                // suspend and invokeSuspend then re-enters through the state-1 branch.
                saveStateBeforeCommit = channel
                capturedValue = iterator
                savedState = 1
                current = iterator.hasNext(this)
                if (current === suspended) return suspended
            } catch (e: Throwable) {
                channel.cancel(
                    if (e is CancellationException) e
                    else CancellationFactory.create("Channel was consumed, consumer had failed", e)
                )
                throw e
            }
        }
        try {
            // current holds the Boolean from hasNext, either returned directly or delivered as the
            // resume result; false ends the loop.
            while (current as Boolean) {
                // Each element acts only as a tick: its value is not read, and each receipt
                // triggers one check of the global change set.
                val element = iterator.next() as UnitValue?
                val pending: AtomicBoolean = RefreshFlags.pending
                var applyNeeded = false
                // The pending flag is cleared before the registry is inspected, so a set that
                // happens after this point is left for a later tick.
                pending.set(false)
                // Only the check for entries runs under StateRegistry.lock, and applyChanges is
                // called after the lock is released. A null change set and an empty one both skip
                // the apply.
                synchronized(StateRegistry.lock) {
                    val changes = StateRegistry.globalState.changes
                    if (changes != null) {
                        val hasEntries = changes.hasEntries()
                        if (hasEntries) {
                            applyNeeded = true
                        }
                    }
                }
                if (applyNeeded) {
                    StateRegistry.applyChanges()
                }
                saveStateBeforeCommit = channel
                capturedValue = iterator
                savedState = 1
                current = iterator.hasNext(this)
                if (current === suspended) return suspended
            }
        } catch (e: Throwable) {
            // Any error thrown while iterating or applying changes cancels the channel in the same
            // way as a failed resume, then propagates.
            channel.cancel(
                if (e is CancellationException) e
                else CancellationFactory.create("Channel was consumed, consumer had failed", e)
            )
            throw e
        }
        // When iteration ends normally the channel is still cancelled, with a null cause, before
        // unit is returned.
        channel.cancel(null)
        return UnitValue.INSTANCE
    }

    /**
     * Dispatches on label to one resumable body, and every body follows the same protocol. State 0
     * runs the setup and the first suspending call, after storing what is needed in the fields and
     * advancing savedState. A suspension marker from that call is returned as is; any other value
     * falls through to the same code a later resume reaches. Each resume result passes through
     * DatabaseMigration.throwIfFailure before it is used.
     */
    final override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val captured = updateScope
        val suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            // Label 0 sends an UpdateRequest through the StateWriter, then calls the optional
            // CompletionCallback. The callback runs after the send, whether the send finished at
            // once or on resume; a null callback is skipped.
            0 -> {
                val state = savedState
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume only the send's result is checked. The callback is then read from
                    // updateScope, which this body never overwrites.
                    DatabaseMigration.throwIfFailure(result)
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    // Writer and request are read into locals only here, because nothing from them
                    // is needed after the send completes.
                    val writer = saveStateBeforeCommit as StateWriter
                    val request = capturedValue as UpdateRequest?
                    savedState = 1
                    if (writer.sendUpdate(request, this) === suspended) {
                        return suspended
                    }
                }
                val callback = captured as CompletionCallback?
                callback?.onComplete()
                return unit
            }

            // Label 1 produces a shortcut drawable by running TaskLambda, with the activity and
            // request, through CoroutineHelpers.runInContext on BackgroundDispatcher. It then sets
            // the result on the AppCompatImageView kept in saveStateBeforeCommit, passing a null
            // drawable through unchanged.
            1 -> {
                val state = savedState
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                    loaded = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val defaultDispatcher = DispatcherHolder.DEFAULT
                    val dispatcher = BackgroundDispatcher.INSTANCE
                    val activity = capturedValue as AddItemActivity?
                    val request = captured as ShortcutRequest?
                    val task = TaskLambda(activity, request, null, 1)
                    savedState = 1
                    loaded = CoroutineHelpers.runInContext(dispatcher, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val drawable = loaded as ShortcutDrawable?
                (saveStateBeforeCommit as AppCompatImageView).setImageDrawable(drawable)
                return unit
            }

            // Label 2 finishes a broadcast asynchronously. Once the state is valid, each path out
            // of this body, whether it returns normally or throws, calls pendingResult.finish.
            2 -> {
                val pendingResult = captured as BroadcastReceiver.PendingResult
                val state = savedState
                val monitor: NextAlarmMonitor
                val fetched: Any?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The monitor is saved in saveStateBeforeCommit before fetchNextAlarm, so the
                    // state-1 branch can recover it.
                    monitor = saveStateBeforeCommit as NextAlarmMonitor
                    try {
                        DatabaseMigration.throwIfFailure(result)
                        fetched = result
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    try {
                        monitor = capturedValue as NextAlarmMonitor
                        saveStateBeforeCommit = monitor
                        savedState = 1
                        fetched = NextAlarmMonitor.fetchNextAlarm(monitor, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                }
                try {
                    // The fetched value is compared with the cached nextScheduledAlarm and written
                    // only when it differs. With 1000 cached, a fetch of 1000 writes nothing; a
                    // fetch of 2000 updates the field and stores 2000 under the preference key
                    // with apply.
                    val longValue = (fetched as Number).toLong()
                    if (monitor.nextScheduledAlarm != longValue) {
                        monitor.nextScheduledAlarm = longValue
                        val editor = monitor.preferences.edit()
                        editor.putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", longValue)
                        editor.apply()
                    }
                } catch (e: Throwable) {
                    pendingResult.finish()
                    throw e
                }
                pendingResult.finish()
                return unit
            }

            // Label 3 launches ScopeLambda(model, 4) in the scope passed at invocation, then
            // updates model.state with StateTransform(4). A second update applying JobTransform(5,
            // job) follows only if the launched job is still active. State 2 is the resume after
            // that second update and just returns unit.
            3 -> {
                val model = captured as LoadingModel
                val scope = capturedValue as CoroutineScope?
                val state = savedState
                val job: JobHandle
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            DatabaseMigration.throwIfFailure(result)
                            return unit
                        }
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = saveStateBeforeCommit as JobImpl
                    DatabaseMigration.throwIfFailure(result)
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    job = CoroutineHelpers.launch(scope, null, 0, ScopeLambda(model, null, 4), 3)
                    val cell = model.state
                    val transform = StateTransform(4)
                    // The scope is cleared from capturedValue and the job kept in
                    // saveStateBeforeCommit before suspending. After resuming, only the job is
                    // needed, for the isActive check.
                    capturedValue = null
                    saveStateBeforeCommit = job
                    savedState = 1
                    if (StateCell.updateWith(cell, transform, this) === suspended) {
                        return suspended
                    }
                }
                // A job that already completed while the first update ran skips the second update
                // entirely.
                if (!job.isActive()) {
                    return unit
                }
                val cell = model.state
                val jobTransform = JobTransform(5, job)
                capturedValue = null
                saveStateBeforeCommit = null
                savedState = 2
                if (StateCell.updateWith(cell, jobTransform, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Label 4 imports the captured items into the target read from the MutableHolder at
            // this moment. The result of importItems, suspension marker included, is returned
            // unchanged, and a later resume returns the resumed value.
            4 -> {
                val state = savedState
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                        outcome = result
                    } else {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val importer = saveStateBeforeCommit as ItemImporter?
                    val items = capturedValue as Collection<*>?
                    val target = (captured as MutableHolder).value as ImportTarget?
                    savedState = 1
                    outcome = ItemImporter.importItems(importer, items, target, this)
                }
                return outcome
            }

            // Label 5 loads an icon for the voting screen. The active icon pack must be a
            // VotableIconPack; a null or other pack is reported through
            // NetworkModule.reportInvalid, and the body returns null without loading.
            5 -> {
                val controller = saveStateBeforeCommit as IconVotingController
                val state = savedState
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                    loaded = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val iconPack = (controller.iconPackSource as IconPackRepository).activeIconPack()
                    if (iconPack == null || iconPack !is VotableIconPack) {
                        NetworkModule.reportInvalid("Anycon voting screen: Invalid active icon pack")
                        return null
                    }
                    val item = capturedValue as AppItem
                    val componentKey = item.componentKey
                    val context = captured as Context?
                    val fallback = FallbackIconLambda(controller, context, item, null)
                    // Icon size and shapeEnabled are read here, before the load suspends, so the
                    // request uses the values present at its start.
                    val iconSize = (controller.iconSizeSource as IconSizeProvider).iconSize()
                    val shapeEnabled = controller.shapeEnabled.value as Boolean
                    savedState = 1
                    loaded = iconPack.loadVotingIcon(componentKey, fallback, iconSize, shapeEnabled, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // The loaded drawable, possibly null, goes to IconRenderer.render with the
                // controller's resources, and the render result becomes the body's result.
                val drawable = loaded as Drawable?
                return IconRenderer.render(
                    (controller.resourcesSource as ResourcesProvider).resources(), drawable, null, false, 6
                )
            }

            // Label 6 turns a usage query into totals per item. The resumed result is unwrapped
            // from ResultBox. A failure held in it is cast to UnknownAppUseException and reported
            // under the loader's tag; that path and a null event list both return null.
            6 -> {
                val loader = saveStateBeforeCommit as UsageStatsLoader
                val state = savedState
                val queried: Any?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                    queried = (result as ResultBox).value
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val query = capturedValue as UsageQuery?
                    savedState = 1
                    queried = loader.queryUsage(query, UsageGrouping.DEFAULT, this)
                    if (queried === suspended) {
                        return suspended
                    }
                }
                val error = ResultUtils.exceptionOrNull(queried)
                if (error == null) {
                    val events = queried as List<*>?
                    if (events != null) {
                        val zero = UsageDuration(0L)
                        // The LinkedHashMap keeps packages in first-seen order. For events for
                        // packages a, b, a, it ends with keys a then b: a's total is built from
                        // two plus calls starting at zero, b's from one.
                        val totals = LinkedHashMap<String?, Any?>()
                        for (element in events) {
                            val event = element as UsageEvent
                            val packageName = event.packageName
                            var total = totals[packageName]
                            // The zero start is used only when the key is absent, not when it maps
                            // to a null value.
                            if (total == null && !totals.containsKey(packageName)) {
                                total = zero
                            }
                            val sum = UsageDuration.plus((total as UsageDuration).rawValue, event.duration)
                            totals[packageName] = UsageDuration(sum)
                        }
                        // Each package is looked up in itemIndex together with the captured
                        // UserHandle. Packages with no matching item are dropped, so the result
                        // can be shorter than the map.
                        val handle = captured as UserHandle?
                        val usages = ArrayList<Any?>()
                        for (entry in totals.entries) {
                            val key = entry.key
                            val rawValue = (entry.value as UsageDuration).rawValue
                            val item = loader.itemIndex.find(PackageKey(key, handle))
                            val usage: ItemUsage?
                            if (item == null) {
                                usage = null
                            } else {
                                val duration = UsageDuration(rawValue)
                                usage = ItemUsage(item, duration)
                            }
                            if (usage != null) {
                                usages.add(usage)
                            }
                        }
                        // The surviving ItemUsage entries are returned sorted by
                        // UsageComparator(12) rather than in map order.
                        return CollectionHelpers.sortedWith(usages, UsageComparator(12))
                    }
                } else {
                    val unknownApp = error as UnknownAppUseException
                    ErrorReporter.report(loader.reportTag, unknownApp)
                }
                return null
            }

            // Label 7 runs on widget restore. It loads the stored widgets, then runs
            // WidgetRestoreLambda with the old and new id arrays inside database.runTransaction.
            // Only the suspension marker is propagated; any other transaction result becomes unit.
            7 -> {
                val state = savedState
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                    } else {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val receiver = saveStateBeforeCommit as AppWidgetsRestoredReceiver
                    val oldIds = capturedValue as IntArray?
                    val newIds = captured as IntArray?
                    savedState = 1
                    val database = receiver.widgetStore.value as WidgetDatabase
                    val widgets = database.loadWidgets()
                    val stored = database.runTransaction(
                        16, WidgetRestoreLambda(oldIds, newIds, receiver, widgets, database, 1), this
                    )
                    if (stored === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Label 8 loads a drawable with the IconLoader, then applies it only while the scope
            // passed at invocation is still active. If that scope is no longer active, the holder
            // is left untouched, pendingJob included.
            8 -> {
                val scope = saveStateBeforeCommit as CoroutineScope?
                val state = savedState
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                    loaded = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val iconLoader = capturedValue as IconLoader
                    // The scope is written back before suspending, so the state-1 branch reads the
                    // same scope at the top of the body.
                    saveStateBeforeCommit = scope
                    savedState = 1
                    loaded = iconLoader.load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val drawable = loaded as Drawable?
                if (ScopeUtils.isActive(scope)) {
                    val holder = captured as IconViewHolder
                    holder.pendingJob = null
                    holder.iconView.setImageDrawable(drawable)
                }
                return unit
            }

            // Label 9 awaits the DeferredImpl and forwards its value to the ResultForwarder's
            // callback. The callback is saved across the first suspension, and the field is
            // cleared before the second, which is the callback invocation itself. State 2 only
            // checks that last result.
            9 -> {
                val state = savedState
                val callback: ContinuationInterface
                val awaited: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            DatabaseMigration.throwIfFailure(result)
                            return unit
                        }
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = saveStateBeforeCommit as SuspendCallback
                    DatabaseMigration.throwIfFailure(result)
                    awaited = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    callback = (capturedValue as ResultForwarder).callback
                    val deferred: DeferredValue = captured as DeferredImpl
                    saveStateBeforeCommit = callback
                    savedState = 1
                    awaited = deferred.await(this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                saveStateBeforeCommit = null
                savedState = 2
                if (callback.invoke(awaited, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Label 10 brings a child into view. Null bounds, or bounds already fully visible,
            // finish at once with unit. Otherwise a cancellable continuation is queued as a
            // BringRequest on the controller, and the body waits until it is resumed or cancelled.
            10 -> {
                val node = saveStateBeforeCommit as ScrollableNode
                val state = savedState
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                    } else {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val controller = node.contentInView
                    val coordinates = capturedValue as ChildCoordinates?
                    val boundsProvider = captured as BoundsProvider?
                    val calculator = BoundsCalculator(node, coordinates, boundsProvider)
                    savedState = 1
                    val initialBounds = calculator.computeBounds() as RectBounds?
                    var waited: Any?
                    if (initialBounds != null &&
                        !ContentInViewController.isFullyVisible(controller, initialBounds, 0L, 0L, 3)
                    ) {
                        // initCancellability is called on the new continuation before it is placed
                        // in any request or resumed.
                        val continuation = SuspendHandle(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        val request = BringRequest(calculator, continuation)
                        val requestsHolder = controller.requests
                        val requests = requestsHolder.value as RequestVector
                        // Bounds are computed a second time. If they are null now, the
                        // continuation is resumed immediately and nothing is queued.
                        val bounds = calculator.computeBounds() as RectBounds?
                        if (bounds == null) {
                            continuation.resume(unit)
                        } else {
                            // The removal handler, built from the requests holder and this
                            // request, is registered before the request enters the list.
                            continuation.invokeOnCancellation(RequestRemovalHandler(15, requestsHolder, request))
                            val range = RangeUtils.until(0, requests.size)
                            val first = range.first
                            // The scan starts at the newest request, the last index, and walks
                            // toward index 0; entries whose bounds compute to null are passed
                            // over.
                            var index = range.last
                            // Insert the request after the newest one whose bounds contain it, cancelling
                            // requests that do not overlap with it; otherwise it goes to the front.
                            run insert@{
                                if (first <= index) {
                                    while (true) {
                                        val existing = (requests.items[index] as BringRequest).bounds
                                            .computeBounds() as RectBounds?
                                        if (existing != null) {
                                            val intersection = bounds.intersect(existing)
                                            // An intersection equal to the new bounds means the
                                            // new area lies inside the existing one. New
                                            // (0,0,50,50) against existing (0,0,100,100) gives
                                            // (0,0,50,50), so the request is inserted right behind
                                            // that entry and the scan stops.
                                            if (intersection == bounds) {
                                                index++
                                                requests.add(index, request)
                                                return@insert
                                            }
                                            // Otherwise, when the intersection differs from the
                                            // existing bounds, every request from this index to
                                            // the end has its continuation cancelled. An existing
                                            // (0,0,20,20) inside a new (0,0,50,50) matches neither
                                            // test and is kept, and the scan moves on.
                                            if (intersection != existing) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var cancelIndex = requests.size - 1
                                                if (index <= cancelIndex) {
                                                    while (true) {
                                                        (requests.items[cancelIndex] as BringRequest).continuation
                                                            .cancel(cause)
                                                        if (cancelIndex == index) {
                                                            break
                                                        }
                                                        cancelIndex--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached when no existing request contains the new bounds,
                                // including when the list is empty; the request then becomes the
                                // first entry.
                                requests.add(0, request)
                            }
                            // launchAnimation(0L) is called only when the controller is not
                            // already animating, so queuing while an animation runs starts no
                            // second one.
                            if (!controller.isAnimating) {
                                controller.launchAnimation(0L)
                            }
                        }
                        // getResult yields the suspension marker while the request waits. Any
                        // other value means the request already completed, and the body then
                        // returns unit.
                        waited = continuation.getResult()
                        if (waited !== suspended) {
                            waited = unit
                        }
                    } else {
                        waited = unit
                    }
                    if (waited === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Label 11 requests READ_CALENDAR through the permission source. When granted,
            // calendar settings are enabled first, then the refresh action runs, then the dismiss
            // action. A denial leaves all three untouched.
            11 -> {
                val controller = saveStateBeforeCommit as CalendarWidgetController
                val state = savedState
                val granted: Any?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                    granted = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val permissionSource = controller.permissionSource
                    savedState = 1
                    granted = (permissionSource as PermissionRequester)
                        .requestPermission("android.permission.READ_CALENDAR", this)
                    if (granted === suspended) {
                        return suspended
                    }
                }
                if (granted as Boolean) {
                    (controller.settings as CalendarSettings).setEnabled(true, 2L)
                    (capturedValue as RefreshAction).refresh()
                    (captured as DismissAction).dismiss()
                }
                return unit
            }

            // Label 12 produces the ChannelFlowSource into a channel in the scope passed at
            // invocation. It emits everything from that channel into the collector through
            // ScopeUtils.emitAllFrom, relaying only the suspension marker.
            12 -> {
                val state = savedState
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                    } else {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val scope = saveStateBeforeCommit as CoroutineScope?
                    val collector = capturedValue as ValueCollector?
                    val channel = (captured as ChannelFlowSource).produceIn(scope)
                    savedState = 1
                    val emitted = ScopeUtils.emitAllFrom(collector, channel, true, this)
                    if (emitted === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Label 13 collects the source's upstream through a CollectingCollector that also
            // holds a new list. The list becomes cachedItems only after collection completes, so a
            // collection that throws leaves cachedItems as it was.
            13 -> {
                val source = captured as CachedFlowSource
                val collector = capturedValue as ValueCollector?
                val state = savedState
                val items: ArrayList<Any?>
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    @Suppress("UNCHECKED_CAST")
                    items = saveStateBeforeCommit as ArrayList<Any?>
                    DatabaseMigration.throwIfFailure(result)
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    items = ArrayList()
                    val upstream = source.upstream()
                    val sink = CollectingCollector(0, collector, items)
                    // The collector reference is dropped from capturedValue and the list kept in
                    // saveStateBeforeCommit, since the list is all the resume needs.
                    capturedValue = null
                    saveStateBeforeCommit = items
                    savedState = 1
                    if (upstream.collect(sink, this) === suspended) {
                        return suspended
                    }
                }
                source.cachedItems = items
                return unit
            }

            // Label 14 reads the store's current state by running StoreLambda(store, 2) in the
            // store scope's context. If that state is StoreData, its value is emitted first, then
            // the flow of later states is built and collected. States run 0 for the read, 1 for
            // the read resumed, 2 for the first emit resumed and 3 for collection resumed.
            14 -> {
                val store = captured as PersistentStore
                val state = savedState
                val current: StoreState?
                val collector: ValueCollector?
                if (state == 2) {
                    current = saveStateBeforeCommit as StoreData?
                    collector = capturedValue as ValueCollector?
                    DatabaseMigration.throwIfFailure(result)
                } else {
                    val loaded: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 3) {
                                DatabaseMigration.throwIfFailure(result)
                                return unit
                            }
                            NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        collector = capturedValue as ValueCollector?
                        DatabaseMigration.throwIfFailure(result)
                        loaded = result
                    } else {
                        DatabaseMigration.throwIfFailure(result)
                        collector = capturedValue as ValueCollector?
                        capturedValue = collector
                        savedState = 1
                        loaded = CoroutineHelpers.runInContext(
                            store.storeScope.contextHandle(), StoreLambda(store, null, 2), this
                        )
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // StoreData emits its value. StoreUninitialized goes to NetworkModule.fail and
                    // yields null, StoreReadError rethrows its stored error, and StoreFinal ends
                    // with unit and builds no flow.
                    current = loaded as StoreState?
                    if (current is StoreData) {
                        val value = current.value
                        capturedValue = collector
                        saveStateBeforeCommit = current
                        savedState = 2
                        if (collector!!.emit(value, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (current is StoreUninitialized) {
                            NetworkModule.fail(
                                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            )
                            return null
                        }
                        if (current is StoreReadError) {
                            throw current.error
                        }
                        if (current is StoreFinal) {
                            return unit
                        }
                    }
                }
                // The follow-up flow chains the in-memory state stream through a read operator and
                // a combine with TransformLambda. It then goes through an operator built on
                // TaskLambda holding the state just read, an adapter and a completion handler, in
                // that order.
                val stream = store.inMemoryCache.stateFlow as StateStream?
                val readLambda = StoreLambda(store, null, 0)
                val operator = FlowOperator(stream, readLambda)
                val transformLambda = TransformLambda(2, 1, null)
                val combined = CombinedFlow(6, operator, transformLambda)
                val mapLambda = TaskLambda(current, null, 19)
                val mapped = FlowOperator(combined, mapLambda, 1)
                val adapter = FlowAdapter(0, mapped)
                val completion = StoreCompletionLambda(store, null, 1)
                val flow = OnCompletionFlow(adapter, completion)
                capturedValue = null
                saveStateBeforeCommit = null
                savedState = 3
                // A ThrowingCollector stops the body before collection by rethrowing its stored
                // error; by then savedState is 3 and both fields are cleared.
                if (collector is ThrowingCollector) {
                    throw collector.error
                }
                val collected = flow.collect(collector, this)
                if (collected !== suspended) {
                    return unit
                }
                return suspended
            }

            // Label 15 queues an update with the store's write actor and waits for it. The message
            // carries the transform, a fresh deferred acknowledgement, the current in-memory
            // snapshot and the invoking scope's context. The body returns whatever the
            // acknowledgement completes with.
            15 -> {
                val store = capturedValue as PersistentStore
                val state = savedState
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                        outcome = result
                    } else {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val scope = saveStateBeforeCommit as CoroutineScope
                    val acknowledgement = DeferredFactory.create()
                    val snapshot = store.inMemoryCache.currentState()
                    val transform = captured as ContinuationInterface?
                    val context = scope.contextHandle()
                    val message = UpdateMessage(transform, acknowledgement, snapshot, context)
                    val actor = store.writeActor
                    val sendResult = (actor.source as ChannelBuffer).trySend(message)
                    // A closed channel throws its cause, or ClosedSendChannelException when it
                    // closed without one. A plain failure goes to NetworkModule.fail, and only a
                    // successful send continues to the await.
                    if (sendResult is ChannelClosed) {
                        val cause = sendResult.cause
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sendResult !is ChannelFailure) {
                        // Only the sender that moves the counter from 0 launches the actor loop.
                        // The first message sees 0, launches ActorLoopLambda and leaves 1; a
                        // second message then sees 1 and launches nothing.
                        if (((actor.extra as AtomicCounter).value as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineHelpers.launch(
                                actor.owner as CoroutineScope?, null, 0, ActorLoopLambda(actor, null, 27), 3
                            )
                        }
                        savedState = 1
                        val awaited = acknowledgement.await(this)
                        outcome = if (awaited === suspended) suspended else awaited
                    } else {
                        NetworkModule.fail("Check failed.")
                    }
                }
                return outcome
            }

            // Label 16 hands the synchronizer, target and items to ItemSynchronizer.syncItems.
            // Only the suspension marker is passed on; other results become unit.
            16 -> {
                val state = savedState
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                    } else {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val synchronizer = saveStateBeforeCommit as ItemSynchronizer?
                    val target = capturedValue as SyncTarget?
                    val items = captured as Collection<*>?
                    savedState = 1
                    if (ItemSynchronizer.syncItems(synchronizer, target, items, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Label 17 runs a ScopedAction with the scope given at invocation while busyState is
            // true. busyState is reset to false when the action completes, fails at once or fails
            // on resume, and any failure is rethrown after the reset.
            17 -> {
                val busy = (capturedValue as BusyStateOwner).busyState as MutableState<Any?>
                val state = savedState
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        DatabaseMigration.throwIfFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // busyState is raised only on first entry; a resume goes straight to the
                    // reset.
                    DatabaseMigration.throwIfFailure(result)
                    val actionScope = saveStateBeforeCommit as ActionScope?
                    busy.value = true
                    try {
                        val action = captured as ScopedAction
                        savedState = 1
                        if (action.invoke(actionScope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                busy.value = false
                if (failure != null) {
                    throw failure
                }
                return unit
            }

            // Label 18 loads the row item's icon with the image view's context and sets it on that
            // view. The view is saved before suspending so the resume branch can apply the result.
            18 -> {
                val state = savedState
                val view: ImageView
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    view = saveStateBeforeCommit as ImageView
                    DatabaseMigration.throwIfFailure(result)
                    loaded = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    view = capturedValue as ImageView
                    val item = (captured as ItemRow).item
                    val context = view.context
                    saveStateBeforeCommit = view
                    savedState = 1
                    loaded = item.loadIcon(context, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                view.setImageDrawable(loaded as Drawable?)
                return unit
            }

            // Label 19 asks the category downloader for a download, with a message built from a
            // string resource and the item's label. If the result is not accepted, the UI state is
            // first updated with UiStateTransform(18). finishSetup with the captured view runs on
            // both paths.
            19 -> {
                val controller = saveStateBeforeCommit as CategorySetupController
                val state = savedState
                val downloaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            DatabaseMigration.throwIfFailure(result)
                            CategorySetupController.finishSetup(controller, captured as View?)
                            return unit
                        }
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                    downloaded = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val downloader: CategoryDownloader = controller.categoryDownloader
                    val message = controller.context.getString(
                        R.string.downloading_anycon_categories_niagara_button_message,
                        (capturedValue as AppItem).label
                    )
                    savedState = 1
                    downloaded = downloader.requestDownload(message, this)
                    if (downloaded === suspended) {
                        return suspended
                    }
                }
                if (!(downloaded as DownloadResult).accepted) {
                    val noticeId = CategorySetupController.NOTICE_ID
                    val uiState = controller.uiState
                    val transform = UiStateTransform(18)
                    // savedState becomes 2 before this update, so its resume lands in the branch
                    // that calls finishSetup directly.
                    savedState = 2
                    if (StateCell.updateWith(uiState, transform, this) === suspended) {
                        return suspended
                    }
                }
                CategorySetupController.finishSetup(controller, captured as View?)
                return unit
            }

            // Label 20 opens the captured file for writing and passes the stream to the writer. It
            // closes the stream through CoreHelpers.closeFinally together with any failure, then
            // rethrows that failure. The stream is kept in saveStateBeforeCommit so a resume can
            // still close it.
            20 -> {
                val state = savedState
                val stream: FileOutputStream?
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    stream = saveStateBeforeCommit as FileOutputStream?
                    try {
                        DatabaseMigration.throwIfFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val file = capturedValue as File
                    stream = FileOutputStream(file)
                    val writer = captured as ContinuationInterface
                    try {
                        saveStateBeforeCommit = stream
                        savedState = 1
                        if (writer.invoke(stream, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    CoreHelpers.closeFinally(stream, failure)
                    throw failure
                }
                CoreHelpers.closeFinally(stream, null)
                return unit
            }

            // Label 21 starts the session client, beginning by fetching the registered
            // subscribers. With none, or none with data collection enabled, it returns unit
            // without binding. For the first enabled subscriber it refreshes the session
            // configuration in state 2, then decides whether sessions are enabled.
            21 -> {
                val starter = saveStateBeforeCommit as SessionsStarter
                val config = starter.sessionConfig
                val state = savedState
                run refresh@{
                    val registered: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                DatabaseMigration.throwIfFailure(result)
                                return@refresh
                            }
                            NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        DatabaseMigration.throwIfFailure(result)
                        registered = result
                    } else {
                        DatabaseMigration.throwIfFailure(result)
                        val registry = SubscriberRegistry.INSTANCE
                        savedState = 1
                        registered = registry.registeredSubscribers(this)
                        if (registered === suspended) {
                            return suspended
                        }
                    }
                    val subscribers: Iterable<*> = (registered as Map<*, *>).values
                    // An empty collection returns at once. Otherwise the loop stops at the first
                    // subscriber with collection enabled, so the refresh runs at most once.
                    if (subscribers is Collection<*> && subscribers.isEmpty()) {
                        return unit
                    }
                    val iterator = subscribers.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            return unit
                        }
                        if ((iterator.next() as SubscriberEntry).subscriber.isDataCollectionEnabled()) {
                            savedState = 2
                            if (config.refresh(this) === suspended) {
                                break
                            }
                            return@refresh
                        }
                    }
                    // Reached only when the refresh suspended; the resume enters through state 2
                    // and continues after the labelled block.
                    return suspended
                }
                // The local setting wins when present, then the remote one; with neither, sessions
                // are enabled. Local null with remote false disables them, and both null enables
                // them.
                val localEnabled = config.localSource.sessionEnabled()
                val enabled: Boolean
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = config.remoteSource.sessionEnabled()
                    enabled = remoteEnabled ?: true
                }
                if (enabled) {
                    val backgroundContext = capturedValue as CoroutineContextHandle?
                    val client = SessionClient()
                    client.backgroundContext = backgroundContext
                    // The client gets a deque of capacity 20 for queued messages and a
                    // ClientConnection pointing back at it, both before binding.
                    client.queuedMessages = LinkedBlockingDeque(20)
                    client.connection = ClientConnection(1, client)
                    val appContextHolder = captured as AppContextHolder
                    val handler = CallbackHandler(backgroundContext)
                    val messenger = Messenger(handler)
                    val connection = client.connection as ClientConnection
                    val context = appContextHolder.context
                    val intent = Intent(context, SessionLifecycleService::class.java)
                    // The service intent's action is this process id as text. The messenger
                    // wrapping CallbackHandler travels as the ClientCallbackMessenger extra, and
                    // setPackage limits the intent to this app's own package.
                    intent.action = android.os.Process.myPid().toString()
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(context.packageName)
                    var bound = false
                    try {
                        // A SecurityException counts as a failed bind. After any failed bind the
                        // connection is unbound, and IllegalArgumentException from a connection
                        // that was never registered is ignored.
                        bound = context.bindService(intent, connection, 65)
                    } catch (e: SecurityException) {
                        // binding is not permitted; treated as not bound
                    }
                    if (!bound) {
                        try {
                            context.unbindService(connection)
                        } catch (e: IllegalArgumentException) {
                            // the connection was never registered
                        }
                    }
                    // The client is published in SessionClientHolder even when binding failed. A
                    // start requested earlier through pendingStart is consumed here by sending
                    // message 1.
                    SessionClientHolder.client = client
                    if (SessionClientHolder.pendingStart) {
                        SessionClientHolder.pendingStart = false
                        client.sendMessage(1)
                    }
                    val lifecycleHooks = starter.lifecycleHooks
                    val listener = ShutdownListener(8)
                    // ensureInitialized is called before the ShutdownListener is added to
                    // lifecycleHooks.listeners.
                    lifecycleHooks.ensureInitialized()
                    lifecycleHooks.listeners.add(listener)
                }
                return unit
            }

            // Label 22 lets the ChannelFlowBase collect into the collector within the scope passed
            // at invocation. The body only relays suspension and otherwise returns unit.
            22 -> {
                val state = savedState
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                    } else {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val scope = saveStateBeforeCommit as CoroutineScope?
                    val flowBase = capturedValue as ChannelFlowBase
                    val collector = captured as ValueCollector?
                    savedState = 1
                    if (flowBase.collectTo(scope, collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Label 23 has the same shape as label 0 but sends a ClearRequest through sendClear;
            // the optional callback runs after the clear completes.
            23 -> {
                val state = savedState
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val writer = saveStateBeforeCommit as StateWriter
                    val request = capturedValue as ClearRequest?
                    savedState = 1
                    if (writer.sendClear(request, this) === suspended) {
                        return suspended
                    }
                }
                val callback = captured as CompletionCallback?
                callback?.onComplete()
                return unit
            }

            // Label 24 loads a shortcut item's icon using the captured view's context and sets the
            // result, a null drawable included, on the AppCompatImageView.
            24 -> {
                val state = savedState
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                    loaded = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val item: LauncherItem = saveStateBeforeCommit as ShortcutItem
                    val context = (capturedValue as View).context
                    savedState = 1
                    loaded = item.loadIcon(context, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val drawable = loaded as Drawable?
                (captured as AppCompatImageView).setImageDrawable(drawable)
                return unit
            }

            // Label 25 asks FontRepository.downloadFonts to fetch a fixed list of seventeen
            // RemoteFont entries in array order. Several family names appear more than once with a
            // different second argument.
            25 -> {
                val state = savedState
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                    } else {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val repository = saveStateBeforeCommit as FontRepository?
                    val cache = capturedValue as FontCache?
                    val listener = captured as FontDownloadListener?
                    val fonts = arrayOf(
                        RemoteFont("fuzzy-bubbles", 4),
                        RemoteFont("gaegu", 7),
                        RemoteFont("kalam", 4),
                        RemoteFont("lexend", 4),
                        RemoteFont("manrope", 5),
                        RemoteFont("manrope", 6),
                        RemoteFont("merienda", 4),
                        RemoteFont("montserrat", 4),
                        RemoteFont("nothing-you-could-do", 4),
                        RemoteFont("nunito", 4),
                        RemoteFont("pangolin", 4),
                        RemoteFont("righteous", 4),
                        RemoteFont("sour-gummy", 4),
                        RemoteFont("sour-gummy", 5),
                        RemoteFont("tsukimi-rounded", 4),
                        RemoteFont("tsukimi-rounded", 6),
                        RemoteFont("tsukimi-rounded", 7)
                    )
                    val fontList = Conversions.asList(*fonts)
                    savedState = 1
                    if (FontRepository.downloadFonts(repository, cache, listener, fontList, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Label 26 only delegates, so consumeChannel owns all state handling and channel
            // cancellation for this label.
            26 -> return consumeChannel(result)

            // Label 27 opens a sheet for the current selection. An empty selection hides the
            // overlay and closes the sheet scope; the non-null assertion throws if no scope was
            // passed. Otherwise a SheetModel is built from the factory, the overlay is hidden, and
            // after a 300 ms delay the model is written into the bundle's cell.
            27 -> {
                val bundle = captured as ObjectBundle
                val overlay = bundle.owner as OverlayController
                val sheetScope = capturedValue as SheetScope?
                val state = savedState
                val model: SheetModel?
                if (state != 0) {
                    if (state != 1) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    model = saveStateBeforeCommit as SheetModel?
                    DatabaseMigration.throwIfFailure(result)
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    if ((bundle.source as ItemSnapshot).selection.items.isEmpty()) {
                        overlay.hide()
                        sheetScope!!.close()
                        return unit
                    }
                    val factory = bundle.extra as SheetFactory
                    val content = SheetContentLambda(sheetScope, 1)
                    val style = factory.style
                    val layout = factory.layout
                    val behavior = factory.behavior
                    model = SheetModel(content, style, layout, behavior)
                    overlay.hide()
                    val scale = UsageDuration.SCALE
                    val delayTime = Conversions.toDuration(300, TimeUnitKind.MILLISECONDS)
                    // The sheet scope is dropped and the model kept across the delay, since only
                    // the model is needed to update the cell.
                    capturedValue = null
                    saveStateBeforeCommit = model
                    savedState = 1
                    if (Delays.delayFor(delayTime, this) === suspended) {
                        return suspended
                    }
                }
                StateCell.replace(bundle.cell as StateCell?, model)
                return unit
            }

            // Label 28 resolves a shape drawable with the provider's drawable loader, using the
            // context passed at invocation. A null name loads the squircle resource in state 1,
            // whose resume returns that drawable directly; any other name goes through loadNamed
            // in state 2.
            28 -> {
                val context = saveStateBeforeCommit as Context?
                val state = savedState
                val loaded: Any?
                if (state != 0) {
                    if (state == 1) {
                        DatabaseMigration.throwIfFailure(result)
                        return result as Drawable?
                    }
                    if (state != 2) {
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DatabaseMigration.throwIfFailure(result)
                    loaded = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val iconName = capturedValue as String?
                    val drawableLoader = (captured as IconShapeProvider).drawableLoader
                    if (iconName == null) {
                        // The context is already in a local, so the field is cleared before either
                        // load suspends.
                        saveStateBeforeCommit = null
                        savedState = 1
                        val fallback = drawableLoader.loadResource(context, R.drawable.ic_ip_act_squircle, this)
                        if (fallback === suspended) {
                            return suspended
                        }
                        return fallback as Drawable?
                    }
                    saveStateBeforeCommit = null
                    savedState = 2
                    loaded = drawableLoader.loadNamed(context, this, iconName)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                return loaded as Drawable?
            }

            else -> {
                // Fallback branch, label 29 when built by create. It gathers icon-voting
                // candidates in shuffled order and builds a flow for them, either from the
                // repository alone or from an installed icon pack. It then filters that flow and
                // collects it into a new list, which is the result; state 2 returns that list on
                // resume.
                val repository = capturedValue as IconVotingRepository
                val state = savedState
                val adapter: FlowAdapter
                var loaded: Any? = null
                var flow: FlowSource? = null
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            DatabaseMigration.throwIfFailure(result)
                            return result
                        }
                        NetworkModule.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    adapter = saveStateBeforeCommit as FlowAdapter
                    DatabaseMigration.throwIfFailure(result)
                    loaded = result
                } else {
                    DatabaseMigration.throwIfFailure(result)
                    val candidates = CollectionHelpers.toMutableList(
                        (repository.snapshotSource as ItemSnapshot).candidates.values()
                    )
                    // Shuffling gives the candidates a new random order on each run of this body.
                    Collections.shuffle(candidates)
                    adapter = FlowAdapter(2, candidates)
                    val packName = captured as String?
                    if (packName == null) {
                        // Without a pack name no pack is loaded, and CombinedFlow pairs the
                        // adapter with the repository itself.
                        flow = CombinedFlow(8, adapter, repository)
                    } else {
                        val iconPacks = repository.iconPacks
                        saveStateBeforeCommit = adapter
                        savedState = 1
                        loaded = (iconPacks as IconPackRepository).loadIconPack(packName, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                }
                if (flow == null) {
                    val installed: InstalledIconPack?
                    if (loaded is InstalledIconPack) {
                        installed = loaded
                    } else {
                        installed = null
                    }
                    // A pack name whose load does not yield an InstalledIconPack gives
                    // EmptyResult.INSTANCE instead of a list.
                    if (installed == null) {
                        return EmptyResult.INSTANCE
                    }
                    val resolver = installed.resolver
                    flow = IconPackFlow(adapter, installed, resolver, 2)
                }
                val filtered = FilteredFlow(flow, 1)
                // The adapter is already part of the flow, so the field is cleared before
                // collection suspends.
                saveStateBeforeCommit = null
                savedState = 2
                val collected = CoreHelpers.collectInto(filtered, ArrayList<Any?>(), this)
                if (collected !== suspended) {
                    return collected
                }
                return suspended
            }
        }
    }

    /**
     * Builds a fresh instance with the same label and references, mapping each field back to the
     * constructor slot it came from. For labels 3, 13, 14 and 27 the invocation argument becomes
     * capturedValue; for 8, 12, 15, 17, 22 and 28 it becomes saveStateBeforeCommit. All other
     * labels ignore it, and any label outside 0 to 28 yields a label-29 instance.
     */
    final override fun create(continuation: Continuation2?, value: Any?): Continuation2 {
        val captured = updateScope
        return when (label) {
            0 -> CollectScope(
                saveStateBeforeCommit as StateWriter?, capturedValue as UpdateRequest?,
                captured as CompletionCallback?, continuation, 0
            )

            1 -> CollectScope(
                saveStateBeforeCommit as AppCompatImageView?, capturedValue as AddItemActivity?,
                captured as ShortcutRequest?, continuation, 1
            )

            2 -> CollectScope(
                capturedValue as NextAlarmMonitor?, captured as BroadcastReceiver.PendingResult?, continuation, 2
            )

            3 -> {
                // Label 3 copies only the model; the scope supplied at invocation is what lands in
                // capturedValue.
                val lambda = CollectScope(captured as LoadingModel?, continuation, 3)
                lambda.capturedValue = value
                lambda
            }

            4 -> CollectScope(
                saveStateBeforeCommit as ItemImporter?, capturedValue as Collection<*>?,
                captured as MutableHolder?, continuation, 4
            )

            5 -> CollectScope(
                saveStateBeforeCommit as IconVotingController?, capturedValue as AppItem?,
                captured as Context?, continuation, 5
            )

            6 -> CollectScope(
                saveStateBeforeCommit as UsageStatsLoader?, capturedValue as UsageQuery?,
                captured as UserHandle?, continuation, 6
            )

            7 -> CollectScope(
                saveStateBeforeCommit as AppWidgetsRestoredReceiver?, capturedValue as IntArray?,
                captured as IntArray?, continuation, 7
            )

            8 -> {
                val lambda = CollectScope(capturedValue as IconLoader?, captured as IconViewHolder?, continuation, 8)
                lambda.saveStateBeforeCommit = value
                lambda
            }

            9 -> CollectScope(capturedValue as ResultForwarder?, captured as DeferredImpl?, continuation, 9)

            10 -> CollectScope(
                saveStateBeforeCommit as ScrollableNode?, capturedValue as ChildCoordinates?,
                captured as BoundsProvider?, continuation, 10
            )

            11 -> CollectScope(
                saveStateBeforeCommit as CalendarWidgetController?, capturedValue as RefreshAction?,
                captured as DismissAction?, continuation, 11
            )

            12 -> {
                val lambda = CollectScope(
                    capturedValue as ValueCollector?, captured as ChannelFlowSource?, continuation, 12
                )
                lambda.saveStateBeforeCommit = value
                lambda
            }

            13 -> {
                val lambda = CollectScope(captured as CachedFlowSource?, continuation, 13)
                lambda.capturedValue = value
                lambda
            }

            14 -> {
                val lambda = CollectScope(captured as PersistentStore?, continuation, 14)
                lambda.capturedValue = value
                lambda
            }

            15 -> {
                val lambda = CollectScope(
                    capturedValue as PersistentStore?, captured as ContinuationInterface?, continuation, 15
                )
                lambda.saveStateBeforeCommit = value
                lambda
            }

            16 -> CollectScope(
                saveStateBeforeCommit as ItemSynchronizer?, capturedValue as SyncTarget?,
                captured as Collection<*>?, continuation, 16
            )

            17 -> {
                val lambda = CollectScope(
                    capturedValue as BusyStateOwner?, captured as ScopedAction?, continuation, 17
                )
                lambda.saveStateBeforeCommit = value
                lambda
            }

            18 -> CollectScope(capturedValue as ImageView?, captured as ItemRow?, continuation, 18)

            19 -> CollectScope(
                saveStateBeforeCommit as CategorySetupController?, capturedValue as LauncherItem?,
                captured as View?, continuation, 19
            )

            20 -> CollectScope(capturedValue as File?, captured as ContinuationInterface?, continuation, 20)

            21 -> CollectScope(
                saveStateBeforeCommit as SessionsStarter?, capturedValue as CoroutineContextHandle?,
                captured as AppContextHolder?, continuation, 21
            )

            22 -> {
                val lambda = CollectScope(
                    capturedValue as ChannelFlowBase?, captured as ValueCollector?, continuation, 22
                )
                lambda.saveStateBeforeCommit = value
                lambda
            }

            23 -> CollectScope(
                saveStateBeforeCommit as StateWriter?, capturedValue as ClearRequest?,
                captured as CompletionCallback?, continuation, 23
            )

            24 -> CollectScope(
                saveStateBeforeCommit as ShortcutItem?, capturedValue as View?,
                captured as AppCompatImageView?, continuation, 24
            )

            25 -> CollectScope(
                saveStateBeforeCommit as FontRepository?, capturedValue as FontCache?,
                captured as FontDownloadListener?, continuation, 25
            )

            26 -> CollectScope(captured as ChannelBuffer?, continuation, 26)

            27 -> {
                val lambda = CollectScope(captured as ObjectBundle?, continuation, 27)
                lambda.capturedValue = value
                lambda
            }

            28 -> {
                val lambda = CollectScope(
                    capturedValue as String?, captured as IconShapeProvider?, continuation, 28
                )
                lambda.saveStateBeforeCommit = value
                lambda
            }

            else -> CollectScope(capturedValue as IconVotingRepository?, captured as String?, continuation, 29)
        }
    }

    /**
     * Each invocation runs on a new instance from create, so this instance's savedState and fields
     * stay as constructed and it can be invoked again. The new instance starts with the unit value
     * as its initial result.
     */
    final override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return (create(continuation as Continuation2?, value) as CollectScope).invokeSuspend(unit)
    }
}
