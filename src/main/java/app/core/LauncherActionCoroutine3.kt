/*
 * Runs one of many short launcher tasks as a resumable suspend body, picking the body by index and
 * casting receiver to the type that body needs. invoke builds a fresh instance through create and
 * calls invokeSuspend with Unit. Before its suspending call, each body records its progress in
 * label, so a later resume enters the matching branch instead of repeating earlier work. The
 * bodies wait on delays, flows, background work or other suspend calls, then act on the result:
 * they schedule actions, track analytics events, rebind the notification listener or widgets, and
 * update theme, settings and paywall state. An instance holds only receiver, index and label, so
 * the branches share no state with each other.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.util.SparseArray
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.themes.NoThemesActivity
import dralalio.launcher.theming.theming_ng.ThemeRepositoryException
import dralalio.launcher.ui.AppSettings
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * receiver carries whatever the chosen body reads, and index selects that body. A receiver of the
 * wrong type for its index fails with ClassCastException at the cast inside that branch.
 */
class LauncherActionCoroutine3(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val index: Int,
) : SuspendLambdaBase(2, completion), SuspendFunction {

    /**
     * Resume point. 0 means the body has not started and 1 means it is waiting on its one
     * suspending call. Only branch 24 also uses 2, for the wait after forcing a rebind. Any other
     * value reaches Failures.illegalState.
     */
    var label: Int = 0

    /**
     * Every branch follows the same shape. Label 0 runs the body up to the first suspending call,
     * and a later resume continues after that call. Each entry passes result through
     * AppUtils.throwIfFailed before anything else reads it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Comparing a callee's return value against this sentinel tells whether that call parked
        // this continuation or finished at once.
        val suspended = COROUTINE_SUSPENDED
        // Dispatch is on index only, and label is checked inside each branch. Because index is a
        // val, every resume lands in the same branch that started.
        return when (index) {
            0 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // label is set before the call because the callee may resume this continuation
                    // later. With label still 0, that resume would run the body from the start
                    // again.
                    this.label = 1
                    // Returning the sentinel tells the caller the body is parked. Any other value
                    // means awaitValue finished synchronously, and the body ends with Unit without
                    // reading that value.
                    if ((receiver as SuspendStateMachine2).awaitValue(this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    // Reached only when label holds a value this branch never sets. If
                    // illegalState returns, the branch yields null.
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            1 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // task is read from the receiver when the body starts, so it is whatever the
                    // owner holds at that moment.
                    val task = (receiver as TaskOwner).task
                    this.label = 1
                    if (task.run(this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            2 -> {
                val flag: Any?
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    val value = (receiver as BillingLambda).secondCapture
                    this.label = 1
                    // The awaited value is used as a Boolean below. It comes back either directly
                    // here or later as result at label 1.
                    flag = (value as FlagSourceImpl).getFlag(true, this as Continuation<Any?>)
                    if (flag == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    flag = result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Only a true flag records the gesture event. A false flag ends the body with no
                // effect.
                if (flag as Boolean) {
                    Analytics2.track(EventTracker.Companion, "lock_screen_gesture_performed")
                }
                Unit
            }

            3 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    val task = receiver as StartupTask
                    this.label = 1
                    if (StartupTask.start(task, this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            4 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // The settings action is queued only after this 200 ms pause, not immediately.
                    val delay = Durations.toDuration(200, DurationScale.MILLISECONDS)
                    this.label = 1
                    if (CoroutineDelays.delay(delay, this as Continuation<Any?>) == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached either directly, when the delay did not suspend, or on resume at label
                // 1. Both paths schedule the same action.
                val hc: BaseScreenModel = receiver as BaseScreenModel
                val q = hc.actionRequests
                val key = ActionKey.SETTINGS
                val action = IndexedAction(17)
                (q as ActionQueueImpl).schedule(key, action)
                Unit
            }

            5 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // The receiver is cast to PanelController but held as BaseScreenModel, and
                    // taskRunner is read through that type.
                    val controller: BaseScreenModel = receiver as PanelController
                    val taskRunner = controller.taskRunner
                    val callback = IndexedCallback(24, controller)
                    this.label = 1
                    // execute receives 8, the callback built with the controller, and this
                    // continuation. Any value it produces is ignored, and the body ends with Unit.
                    if ((taskRunner as TaskRunnerImpl).execute(8, callback, this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            6 -> {
                // Branch 6 checks label in reverse order: any nonzero label is either illegal or
                // the single resume after collection ended.
                if (this.label != 0) {
                    if (this.label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        AppUtils.throwIfFailed(result)
                        // After collection returns, FlowEnd.log runs and the branch yields null
                        // rather than Unit.
                        FlowEnd.log()
                    }
                    null
                } else {
                    AppUtils.throwIfFailed(result)
                    val flow = EventTracker.eventFlow
                    // The flow is read through the EventTracker type, while the collector is built
                    // around the EventTracker receiver.
                    val collector = IndexedCollector(4, receiver as EventTracker)
                    this.label = 1
                    // Collecting this flow never completes normally
                    EventStateFlow.collectFrom(flow, collector, this as Continuation<Any?>)
                    // The sentinel is returned whatever collectFrom returned, so the first call
                    // never reports this body as finished.
                    suspended
                }
            }

            7 -> {
                // The coordinator is cast before the label check because both the start path and
                // the resume path need it for the listener call.
                val coordinator = receiver as SyncCoordinator
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    val source = coordinator.source
                    this.label = 1
                    if ((source as SyncSourceImpl).awaitReady(this as Continuation<Any?>) == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // onReady runs only after awaitReady completes, whether it returned at once or
                // resumed later.
                coordinator.listener.onReady()
                Unit
            }

            8 -> {
                val updater = receiver as IconThemeUpdater
                val loaded: Any?
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    app.core.FileLogger.log("Icon configuration changed, updating theme...")
                    val source = updater.configSource as IconConfigSource
                    this.label = 1
                    // load returns the configuration directly when no wait is needed. Otherwise
                    // the configuration arrives as result at label 1.
                    loaded = (source as IconConfigSourceImpl).load(this as Continuation<Any?>)
                    if (loaded == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    loaded = result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val ks = loaded as IconConfiguration
                // The store is narrowed to ThemeStoreImpl, so any other ThemeStore implementation
                // fails here with ClassCastException.
                val themeStore = (updater.themeStore as ThemeStore) as ThemeStoreImpl
                app.core.FileLogger.log("Setting icon configuration: $ks")
                // The loaded configuration is wrapped in IndexedUpdate(16, ks) and handed to
                // scheduleSetup instead of being applied directly in this body.
                val action = IndexedUpdate(16, ks)
                themeStore.scheduleSetup(action)
                Unit
            }

            9 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    val sink = receiver as SignalSink
                    this.label = 1
                    // Emits SinkSignals.DEFAULT into the sink. The emit result matters only as the
                    // suspension check, and the body otherwise ends with Unit.
                    val emitted = sink.emit(SinkSignals.DEFAULT, this as Continuation<Any?>)
                    if (emitted == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            10 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    this.label = 1
                    // process gets the receiver, null as its middle argument, and this
                    // continuation. Its value is dropped, and the body ends with Unit.
                    if (CoroutineUtils.process(receiver as ProcessTarget, null, this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            11 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    this.label = 1
                    if ((receiver as OwnedTask).run(this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            12 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // Unlike most branches, this one returns whatever the function returns. The
                    // sentinel passes up unchanged, and any other value becomes this body's
                    // result.
                    this.label = 1
                    (receiver as Function1<Continuation<Any?>, Any?>).invoke(this as Continuation<Any?>)
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    // On resume, the delivered result becomes the body's result, so this branch
                    // passes the wrapped function's value through.
                    result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            13 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // The 100 ms pause comes before refreshWidgets on both the synchronous path
                    // and the resumed path.
                    val delay = Durations.toDuration(100, DurationScale.MILLISECONDS)
                    this.label = 1
                    if (CoroutineDelays.delay(delay, this as Continuation<Any?>) == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val host = receiver as WidgetHost
                // The widget state's REFRESH event: the host's own refresh.
                host.refreshWidgets()
                Unit
            }

            14 -> {
                val task = receiver as KeyedLoadTask
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // currentEntry may be null. In that case key is null too, and load is still
                    // called with it.
                    val entry = (task.repository as KeyRepository).currentEntry()
                    val loader = task.loader
                    val key = entry?.key()
                    this.label = 1
                    // The loader's return, sentinel or value, is returned as is. At label 1 the
                    // resumed result becomes the body's result.
                    loader.load(key, this as Continuation<Any?>)
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            15 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    this.label = 1
                    if ((receiver as KeyRepository).refresh(this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            16 -> {
                // The cast happens before the label check, so the code after the delay can reach
                // the settings object on either path.
                val helper = receiver as AppSettings
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    this.label = 1
                    // Waits AppSettings.timeout, read from the type rather than the receiver,
                    // before touching system UI state.
                    if (CoroutineDelays.delay(AppSettings.timeout, this as Continuation<Any?>) == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Insets are updated for any systemUiMode other than 1. For mode 1 the call is
                // skipped.
                if (helper.systemUiMode != 1) {
                    helper.updateSystemUiInsets()
                }
                // hideController is cleared in every case, including mode 1, so no controller
                // reference remains once the body ends.
                helper.hideController = null
                Unit
            }

            17 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // The store is cast to AppServices to reach errorHandler. handle's return
                    // value is used only for the suspension check.
                    val handler = ((receiver as StoreOwner).store as AppServices).errorHandler
                    this.label = 1
                    if (handler.handle(this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            18 -> {
                val presenter = receiver as TextPresenter
                val loaded: Any?
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // BackgroundBlock holds the presenter and runs on
                    // BackgroundDispatcher.INSTANCE through ContextSwitch.runIn. Its result is
                    // then cast to String.
                    val block = BackgroundBlock(presenter, null, 29)
                    this.label = 1
                    loaded = ContextSwitch.runIn(BackgroundDispatcher.INSTANCE, block, this as Continuation<Any?>)
                    if (loaded == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    loaded = result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Both paths reach here with the text: directly when runIn finished at once, or as
                // result at label 1.
                val text = loaded as String
                // The text is not applied in this body. An IndexedRunnable carrying the presenter
                // and the text is enqueued on the presenter's action queue instead.
                ActionQueue.enqueue(presenter.actionQueue as ActionQueue, IndexedRunnable(16, presenter, text))
                Unit
            }

            19 -> {
                val panel = receiver as WidgetPanel
                // widgetViews is read on each invocation, so the resumed pass walks the array as
                // it stands after the background check.
                val array: SparseArray<*> = panel.widgetViews
                val loaded: Any?
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // The background check yields a Boolean, and false leaves every widget
                    // untouched.
                    val block = WidgetCheckBlock(panel, null, 0)
                    this.label = 1
                    loaded = ContextSwitch.runIn(BackgroundDispatcher.INSTANCE, block, this as Continuation<Any?>)
                    if (loaded == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    loaded = result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (loaded as Boolean) {
                    // Walks indices from size minus one down to 0. An empty array starts at -1 and
                    // exits at once; with three entries the loop visits 2, 1, 0.
                    var i = array.size() - 1
                    while (true) {
                        if (i < 0) break
                        val slot = array.valueAt(i) as WidgetSlot
                        // Only attached AppWidgetSlot entries are considered. Every other
                        // WidgetSlot kind is skipped.
                        if (slot is AppWidgetSlot && slot.isAttached) {
                            val widget = slot.widget
                            if (widget != null) {
                                val binding = widget as WidgetBindingImpl
                                val info = binding.pendingInfo
                                // bindWidget runs only when the binding has pendingInfo. A null
                                // info leaves that widget as it is.
                                if (info != null) {
                                    binding.bindWidget(info)
                                }
                            }
                        }
                        i--
                    }
                }
                Unit
            }

            20 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // fetch's return is passed straight back as the body's result, and at label 1
                    // the resumed result is returned the same way.
                    val source = (receiver as DataHolder).source
                    this.label = 1
                    source.fetch(this as Continuation<Any?>)
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            21 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    val target = (receiver as ScopedWork).target
                    this.label = 1
                    // ScopedBlock is built from the receiver's target. runScoped's value, or the
                    // resumed result, becomes the body's result.
                    CoroutineUtils.runScoped(ScopedBlock(target, null, 16), this as Continuation<Any?>)
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            22 -> {
                val observer = receiver as StateObserver
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // The flow comes from the owner's state holder, and the collector is built
                    // around this observer.
                    val holder = (observer.owner as ObservedModel).state
                    val collector = IndexedCollector(10, observer)
                    this.label = 1
                    if (holder.flow.collect(collector, this as Continuation<Any?>) == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Runs only if collect returns, directly or by resume, and the branch then yields
                // null. When the body is started through invoke, that null is replaced by the
                // sentinel.
                FlowEnd.log()
                null
            }

            23 -> {
                val activity = receiver as NoThemesActivity
                val outcome: Any?
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // The outcome is read differently on each path. At label 0 it is used as load
                    // returned it; at label 1 it is unwrapped from ResultBox.value.
                    val repository = activity.themesLazy.value as ThemeSource
                    this.label = 1
                    outcome = repository.load(this as Continuation<Any?>)
                    if (outcome == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    outcome = (result as ResultBox).value
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A null exception means success, and the outcome is then read as a Boolean.
                // Otherwise the error is shown to the user.
                val err = Results.exceptionOrNull(outcome)
                if (err == null) {
                    val available = outcome as Boolean
                    // Only a true outcome finishes the activity. False leaves it open and shows
                    // nothing.
                    if (available) {
                        activity.finish()
                    }
                } else {
                    // The error must be a ThemeRepositoryException; any other exception type fails
                    // this cast.
                    ErrorReporter.showThemeError(err as ThemeRepositoryException, activity)
                }
                Unit
            }

            24 -> {
                val monitor = receiver as NotificationDotsManager
                // True only when resuming at label 2, which means the rebind and the retry delay
                // already ran. The first check and the toggle are then not repeated.
                val resumedAfterRebind: Boolean
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    this.label = 1
                    // Waits INITIAL_DELAY before the first check. The label 1 path below covers
                    // resuming after that delay.
                    if (CoroutineDelays.delay(NotificationDotsManager.INITIAL_DELAY, this as Continuation<Any?>) == suspended) return suspended
                    resumedAfterRebind = false
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    resumedAfterRebind = false
                } else if (this.label == 2) {
                    AppUtils.throwIfFailed(result)
                    resumedAfterRebind = true
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (!resumedAfterRebind) {
                    // If dots already work, the flag is set and the body ends without touching the
                    // listener component.
                    if (monitor.isNotificationDotsEnabled()) {
                        monitor.dotsEnabled = true
                        return Unit
                    }
                    val context: Context = monitor.context
                    // Toggle the listener component to force the system to rebind it
                    try {
                        val packageManager: PackageManager = context.packageManager
                        val name = ComponentName(context, NotificationListener::class.java)
                        // Sets the listener component to disabled (2) and then enabled (1), each
                        // time with DONT_KILL_APP (1), so the package keeps running while the
                        // component state flips.
                        packageManager.setComponentEnabledSetting(name, 2, 1)
                        packageManager.setComponentEnabledSetting(name, 1, 1)
                        // Asks the system to reconnect the listener once the toggle is done.
                        NotificationListenerService.requestRebind(name)
                    } catch (e: Exception) {
                        // A failure here is reported but not rethrown, so the retry delay and the
                        // final check still run.
                        ErrorReporter.report(e)
                    }
                    // label 2 marks the second wait, so a resume skips straight to the final
                    // check.
                    this.label = 2
                    if (CoroutineDelays.delay(NotificationDotsManager.RETRY_DELAY, this as Continuation<Any?>) == suspended) return suspended
                }
                // dotsEnabled becomes true even if the check below still finds dots off.
                monitor.dotsEnabled = true
                // If dots are still off after the retry, each registered onboarding controller is
                // told the listener is broken.
                if (!monitor.isNotificationDotsEnabled()) {
                    val list = monitor.enabledListeners.items
                    if (!list.isEmpty()) {
                        // Visits the list from last to first; with three items the order is 2, 1,
                        // 0. The nonnegative test always holds here because the list is not empty.
                        var position = list.size - 1
                        if (position >= 0) {
                            while (true) {
                                val nextPosition = position - 1
                                // Every item must be a NotificationOnboardingController, or this
                                // cast fails.
                                val callback = list[position] as NotificationOnboardingController
                                // Each controller updates its own event bus subscription for
                                // NOTIFICATION_LISTENER_BROKEN, passing itself as the subscriber.
                                callback.eventBus.updateSubscription(MessageKey.NOTIFICATION_LISTENER_BROKEN, callback)
                                if (nextPosition < 0) break
                                position = nextPosition
                            }
                        }
                    }
                }
                Unit
            }

            25 -> {
                val paywall = receiver as OnboardingPaywall
                val loaded: Any?
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // An active billing status ends the body before any loading. offersState stays
                    // as it was, and label stays 0.
                    if ((paywall.billingSource as BillingSource).currentStatus().isActive) {
                        return Unit
                    }
                    val repository = paywall.offerRepository
                    this.label = 1
                    val filter = IndexedFilter(7)
                    // loadOffers gets IndexedFilter(7). It returns the state directly, or the
                    // state arrives later as result at label 1.
                    loaded = (repository as OfferRepositoryImpl).loadOffers(filter, this as Continuation<Any?>)
                    if (loaded == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    loaded = result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // offersState is replaced by every loaded state, including states that are not
                // OffersLoaded. The analytics event fires only for OffersLoaded.
                paywall.offersState = loaded as OffersState
                if (paywall.offersState is OffersLoaded) {
                    Analytics2.track(EventTracker.Companion, "onboarding_paywall_offers_loaded")
                }
                Unit
            }

            26 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    val request = receiver as ExecutionRequest
                    val executor = request.executor
                    val input = request.input
                    val options = request.options
                    this.label = 1
                    // The continuation is passed first here, ahead of input and options.
                    if (executor.execute(this as Continuation<Any?>, input, options) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            27 -> {
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    val request = receiver as PaywallRequest
                    this.label = 1
                    // The request is passed to the static showPaywallIfStarted. Its value matters
                    // only as the suspension check.
                    if (PaywallRequest.showPaywallIfStarted(request, this as Continuation<Any?>) == suspended) suspended else Unit
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            28 -> {
                val request = receiver as OverlayPermissionRequest
                // context is read before the label check because the final overlay check needs it
                // on both paths.
                val context = request.context
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    val msg = "Enable \"Display over other apps\" for " + context.getString(R.string.niagara_launcher)
                    // Duration 1 is Toast.LENGTH_LONG.
                    val dur = 1
                    Toast.makeText(context, msg, dur).show()
                    val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                    // The intent names the overlay permission settings screen, and
                    // openSettingsIfDenied decides what happens with it.
                    AppUtils.openSettingsIfDenied(intent, context, null)
                    val handler = (request.navigator as AppServices).errorHandler
                    this.label = 1
                    // The toast and the settings step happen once, before the handler wait. A
                    // resume skips straight past them.
                    if (handler.handle(this as Continuation<Any?>) == suspended) return suspended
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Unlike the other branches, this body's result is the Boolean from
                // canDrawOverlays rather than Unit. The check runs after the handler wait.
                Settings.canDrawOverlays(context)
            }

            else -> {
                // Fallback for every index not listed above, including negative values and values
                // above 28.
                val gate = receiver as StartupGate
                if (this.label == 0) {
                    AppUtils.throwIfFailed(result)
                    // The starter runs only when settings are enabled and the queue has no current
                    // action. Otherwise the body ends with Unit, label stays 0, and start is never
                    // called.
                    if (gate.settings.isEnabled() &&
                        (gate.queue as ActionQueueImpl).currentAction() == null
                    ) {
                        val starter = gate.starter
                        this.label = 1
                        if (starter.start(this as Continuation<Any?>) == suspended) suspended else Unit
                    } else {
                        Unit
                    }
                } else if (this.label == 1) {
                    AppUtils.throwIfFailed(result)
                    Unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
    }

    /**
     * A fresh instance copies receiver and index but starts at label 0, so each invocation runs
     * its body from the beginning. completion becomes the new instance's completion, and value is
     * not used.
     */
    override fun create(completion: Continuation2, value: Any?): Continuation2 {
        return LauncherActionCoroutine3(receiver, completion, index)
    }

    /**
     * Casts completion to Continuation2 and runs the new instance's body once, with Unit as the
     * first result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = create(completion as Continuation2, scope) as LauncherActionCoroutine3
        return when (index) {
            // For branches 6 and 22, the body's own return is dropped and the sentinel is returned
            // instead, so the caller always treats them as suspended.
            6, 22 -> {
                continuation.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }

            else -> continuation.invokeSuspend(Unit)
        }
    }
}
