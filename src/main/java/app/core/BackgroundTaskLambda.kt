/*
 * Runs one of thirty suspendable bodies as a resumable state machine. The constructor's index
 * picks the body, and receiver is the object that body is cast to and works on. invoke builds a
 * fresh instance through create with the same receiver and index, then starts it by calling
 * invokeSuspend with the unit value. Before each suspending call, a body stores its resume point
 * in label. If the call returns the suspension marker, the body returns that marker and is entered
 * again later with the call's outcome, which throwOnFailure checks before work continues at the
 * saved label.
 */
package app.core

import android.content.SharedPreferences
import android.util.Log

import dralalio.launcher.R
import dralalio.launcher.analytics.AnalyticsTrackerImpl
import dralalio.launcher.analytics.RetentionEventsWorker
import dralalio.launcher.icon.IconShape
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape
import dralalio.launcher.niagarald.NiagaraldAccountManager
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.util.exception.PrException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.VeException
import app.core.Continuation2 as TaskContinuation

import java.io.IOException
import java.util.Locale
import java.util.Objects

/**
 * Suspend lambda shared by several call sites: [index] selects the body to run and
 * [receiver] holds the object that body works on.
 */
class BackgroundTaskLambda(@JvmField val receiver : Any, completion: TaskContinuation?, @JvmField val index : Int) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * Resume point inside the body chosen by index. It is 0 on first entry and is set just before
     * each suspending call, so the next invokeSuspend continues after that call. Each body accepts
     * only the labels it sets itself; any other value goes to the illegalState branch.
     */
    @JvmField var label : Int = 0
    
    /**
     * Entered once with the unit value when the body starts and again after each suspension with
     * the suspended call's outcome. It returns the suspension marker while the body is parked, and
     * otherwise the body's final value: the unit value, or a work result for the worker bodies at
     * indexes 7 and 9.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val packs = index
        // One day in milliseconds.
        val langParams = 86400000L
        // Fallback used by body 19 when the remote flag for the onboarding dialog is absent, so a
        // missing flag means the dialog is not shown.
        val cssDocs = false
        // Dark-text mode passed by body 27 when the wallpaper's color hints have their low bit
        // set; otherwise mode 1 is applied.
        val geolocation = 2
        // Compared by identity (===) with each suspending call's return value. An equal value
        // means the call parked this coroutine and will resume it later.
        val justClickThrough = SuspendMarker.COROUTINE_SUSPENDED
        // Indexes 0 through 28 have their own branch; 29 and any other value fall to the final
        // else branch.
        return when (packs) {
            0 -> {
                val presetNames = receiver as ProRepository
                // The try covers both the first run and the resumed run. A PrException thrown by
                // syncStatus directly, or rethrown by throwOnFailure on resume, is reported and
                // the preference is not written, yet the body still ends with the unit value.
                try {
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            // label is set to 1 first, so a suspended sync resumes in branch 1 and
                            // then writes the preference. A sync that completes at once falls
                            // straight through to the write.
                            if (presetNames.syncStatus(this) === justClickThrough) return justClickThrough
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                        }
                        else -> {
                            // Reached when label holds a value this body never sets, meaning the
                            // instance was resumed out of order. The return null only runs if
                            // illegalState returns.
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // The boolean is written only after syncStatus has finished without a
                    // PrException.
                    val edit = presetNames.preferences.edit()
                    edit.putBoolean("dralalio.launcher.key.BPixDkGG9H", true)
                    edit.apply()
                } catch (HomeActivity: PrException) {
                    ErrorReporter.report(HomeActivity)
                }
                UnitValue.INSTANCE
            }
            1 -> {
                val videoCaptureController = LauncherPage.HOME
                val INTERFACES = receiver as HomeTipScheduler
                // Set only when resuming after the show delay (label 2), so the page check, the
                // random draw and the delay are not repeated.
                var delayed = false
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // When the home page is already current, the await is skipped and control
                        // goes straight to the page check and the random draw below.
                        if (INTERFACES.pageTracker.currentPage() != videoCaptureController) {
                            val homeEntered = (INTERFACES.homeNavigator as HomeNavigatorImpl).homeEntered
                            label = 1
                            // Suspends until home is entered. On resume, branch 1 falls through to
                            // the same page check, which runs again because the page may have
                            // changed while waiting.
                            if (homeEntered.await(this) === justClickThrough) return justClickThrough
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        delayed = true
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        // Resumed after the tip was shown. The same reset as the other exits runs
                        // here, so every finished run leaves showProbability at 0.0 and job at
                        // null.
                        INTERFACES.showProbability = 0.0
                        INTERFACES.job = null
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!delayed) {
                    // Only show while on the home page and when the random draw falls within the probability.
                    if (INTERFACES.pageTracker.currentPage() != videoCaptureController || !(RandomSource.DEFAULT.nextDouble() <= INTERFACES.showProbability)) {
                        INTERFACES.showProbability = 0.0
                        INTERFACES.job = null
                        return UnitValue.INSTANCE
                    }
                    // label 2 makes the resume set delayed and skip straight to showing the tip.
                    label = 2
                    if (Delays.delay(TipTimings.SHOW_DELAY, this) === justClickThrough) return justClickThrough
                }
                // Set before show, so a suspended show resumes in branch 3, which performs the
                // same reset as the lines that follow.
                label = 3
                if (INTERFACES.tipPresenter.show(this) === justClickThrough) return justClickThrough
                INTERFACES.showProbability = 0.0
                INTERFACES.job = null
                UnitValue.INSTANCE
            }
            2 -> {
                val chromeC = receiver as AutoScrollCarousel
                // Captured before the delay, so the scroll check after resuming uses the same view
                // object.
                val invalidatePadding = chromeC.recyclerView
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        if (Delays.delay(CarouselTimings.AUTO_SCROLL_DELAY, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The step is skipped when the scroll state is nonzero. Otherwise the view scrolls
                // one item past the current page; for example, current() returning 3 targets
                // position 4.
                if (invalidatePadding.getScrollState() == 0) {
                    invalidatePadding.smoothScrollToPosition(chromeC.pagePosition.current() + 1)
                }
                UnitValue.INSTANCE
            }
            3 -> {
                val initializeImageView = receiver as RefreshTrigger
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val refresher = initializeImageView.refresher
                        label = 1
                        // Suspends for as long as refreshAll does. The body adds nothing after it
                        // and ends with the unit value.
                        if ((refresher as DataRefresherImpl).refreshAll(this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            4 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        if (Delays.delay(PurchaseProActivity.ACTION_DELAY, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The receiver is cast only after the delay, then the flag is set and the
                // controller redrawn. The !! throws if screenController is null when the delay
                // ends.
                val xUvip = receiver as PurchaseProActivity
                xUvip.delayElapsed = true
                xUvip.screenController!!.invalidate()
                UnitValue.INSTANCE
            }
            5 -> {
                val listItemColour = receiver as ProItemsController
                // Holds fetchItems' outcome on both paths. A direct return is used as it is, while
                // a resumed result is unwrapped from its ResultBox first.
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val source = listItemColour.source
                        label = 1
                        loaded = (source as ProRepository).fetchItems(this)
                        if (loaded === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        loaded = (result as ResultBox).value
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // When getOrNull yields null, showItems is skipped and the body still ends with
                // the unit value.
                val items = ResultValues.getOrNull(loaded) as Collection<*>?
                if (items != null) {
                    listItemColour.showItems(items)
                }
                UnitValue.INSTANCE
            }
            6 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // The task's own work is the whole body; nothing follows it but the unit
                        // result.
                        if ((receiver as StartupTask).execute(this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            7 -> {
                // Worker body. With no session it records an event and fails. A fresh token
                // succeeds without a network call. Otherwise it refreshes user data, and a
                // VeException during that refresh is reported but still counted as success.
                val mintimagewidth = receiver as RefreshNiagaraldUserDataWorker
                val accountManager = mintimagewidth.accountManager
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val session = (accountManager.value as NiagaraldAccountManager).session
                        if (session != null) {
                            val progressPaddingRight = mintimagewidth.remoteConfig.value as RemoteConfig
                            val textContent = session.jwt
                            // Refresh unless the token's date lies within the configured refresh interval.
                            val needsRefresh = if (!textContent.isExpired(0)) {
                                val now = System.currentTimeMillis()
                                val date = textContent.issuedAt
                                if (date != null) {
                                    val time = date.time
                                    // A missing remote value falls back to langParams, one day in
                                    // milliseconds.
                                    val interval = progressPaddingRight.getLong("niagarald_jwt_refresh_interval") ?: langParams
                                    !(time <= now && now <= time + interval)
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                            if (!needsRefresh) {
                                // A token still inside its window ends the work as a success
                                // without contacting the account manager.
                                return WorkSuccessResult()
                            }
                            try {
                                val account = accountManager.value
                                label = 2
                                // label 2 sends a suspended refresh to the branch that checks the
                                // result inside its own VeException handler.
                                if ((account as NiagaraldAccountManager).refreshUserData(this) === justClickThrough) return justClickThrough
                            } catch (HomeActivity: VeException) {
                                ErrorReporter.reportWorkerFailure(HomeActivity)
                                return WorkSuccessResult()
                            }
                        } else {
                            val eventLog = mintimagewidth.eventLog.value
                            label = 1
                            // Without a session an event is logged first. Whether record completes
                            // at once or resumes in branch 1, the work then ends as a failure.
                            if ((eventLog as EventLogImpl).record(LoggedEvent.NIAGARALD_USER_DATA_REFRESH, this) === justClickThrough) return justClickThrough
                            return WorkFailureResult()
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return WorkFailureResult()
                    }
                    // A VeException raised by the refresh while suspended reaches here through
                    // throwOnFailure and is handled the same way as a direct throw: reported, then
                    // success.
                    2 -> try {
                        ResultChecks.throwOnFailure(result)
                    } catch (HomeActivity: VeException) {
                        ErrorReporter.reportWorkerFailure(HomeActivity)
                        return WorkSuccessResult()
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached after a refresh that completed without a VeException.
                WorkResults.success()
            }
            8 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // The step's work is the whole body; its outcome is only checked for
                        // failure.
                        if ((receiver as OnboardingStep).run(this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            9 -> {
                // Worker body. It logs a still-default analytics event for each report day reached
                // since the last reported day, remembers the last one logged, and schedules the
                // next run. If the launcher is not the default, it succeeds without logging or
                // rescheduling.
                val HomeActivityCopy = receiver as StillDefaultReportWorker
                val progressDrawableBg = HomeActivityCopy.lastReportedDay
                val interceptEvent = HomeActivityCopy.launcherStatus
                // Holds whether this launcher is the default, either as isDefault's direct return
                // or as the resumed result.
                val isDefault: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val status = interceptEvent.value as DefaultLauncherStatus
                        label = 1
                        isDefault = DefaultLauncherStatus.isDefault(status, this)
                        if (isDefault === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        isDefault = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // Resumed after scheduleNext suspended. Scheduling is done, so the work
                        // ends as a success.
                        return WorkResults.success()
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!(isDefault as Boolean)) {
                    WorkResults.success()
                } else {
                    // Whole days since the last set-as-default date. Integer division drops the
                    // remainder, so 47 hours gives 1.
                    val l = (System.currentTimeMillis() - (interceptEvent.value as LauncherPromptManager).lastSetAsDefaultDate) / langParams
                    // First day not yet reported. If the stored value is 3, days from 4 onward
                    // qualify.
                    val s = (progressDrawableBg.read() as Number).toInt() + 1
                    val create = DayRange(s.toLong(), l)
                    val js2invocationtype = StillDefaultReportWorker.REPORT_DAYS
                    val player = ArrayList<Int>()
                    // Report days reached since the last reported one.
                    for (count in js2invocationtype) {
                        if (create.start <= count && count <= create.endInclusive) {
                            player.add(count)
                        }
                    }
                    if (!player.isEmpty()) {
                        for (day in player) {
                            // Locale.ENGLISH keeps the day number in ASCII digits whatever the
                            // device locale is, so event names stay the same everywhere.
                            val event = String.format(Locale.ENGLISH, "launcher_still_default_after_%dd", day)
                            (HomeActivityCopy.analytics.value as AnalyticsTrackerImpl).logEvent(event)
                        }
                        // Stores the last match in REPORT_DAYS order, so those days are not logged
                        // again. Nothing is written when no day matched.
                        progressDrawableBg.write((ListUtils.last(player) as Number).toInt())
                    }
                    val dateAdd = StillDefaultReportWorker.Companion
                    val doWork = HomeActivityCopy.eventLog.value as EventLog
                    val scheduleBuilder = HomeActivityCopy.preferences.value as SharedPreferences
                    val RemoteUpgradeURL = interceptEvent.value as DefaultLauncherStatus
                    label = 2
                    // Scheduling happens whether or not any day was logged this run.
                    if (dateAdd.scheduleNext(doWork, scheduleBuilder, RemoteUpgradeURL, this) === justClickThrough) return justClickThrough
                    WorkResults.success()
                }
            }
            10 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val observer = receiver as StateObserver
                        val withInitialValue = observer.state
                        // Each collected state is handled by an ObserverLambda built for this
                        // observer with index 4.
                        val collector = ObserverLambda(observer, null, 4)
                        label = 1
                        // The body stays suspended for as long as collection runs and ends only
                        // when collectLatest returns.
                        if (FlowOps.collectLatest(withInitialValue, collector, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            11 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Waits 500 ms before calling perform on the receiver.
                        val duration = DurationFactory.toDuration(500, DurationUnitKind.MILLISECONDS)
                        label = 1
                        if (Delays.delay(duration, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (receiver as DelayedAction).perform()
                UnitValue.INSTANCE
            }
            12 -> {
                val videoCaptureControllerCompatAmendment = receiver as CustomIconSuggestionsController
                val _Differences_49 = videoCaptureControllerCompatAmendment.suggestionSource
                // A ServerConnectionException from loading or from showing is handled by the catch
                // below. This includes one rethrown by throwOnFailure after a suspension.
                try {
                    val loaded: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            loaded = (_Differences_49 as SuggestionRepository).loadSuggestions(this)
                            if (loaded === justClickThrough) return justClickThrough
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            loaded = result
                        }
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            // Resumed after showSuggestions suspended, so the suggestions are
                            // already on screen.
                            return UnitValue.INSTANCE
                        }
                        else -> {
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val elements = loaded as Collection<*>
                    val view = videoCaptureControllerCompatAmendment.suggestionsView
                    val repository = _Differences_49 as SuggestionRepository
                    // Click handler bound to this controller's onClickOnSuggestion, passed to the
                    // view so a tapped suggestion is handled by the controller.
                    val onSuggestionClick = MemberFunctionRef(1, videoCaptureControllerCompatAmendment, CustomIconSuggestionsController::class.java, "onClickOnSuggestion", "onClickOnSuggestion(Lbitpit/launcher/icon/icon_pack/custom_icon/CustomIconSuggestion;)V", 0, 0, 13)
                    label = 2
                    // label 2 makes a suspended show resume in the branch that returns at once.
                    if (view.showSuggestions(repository.appEntry, repository.iconPack, videoCaptureControllerCompatAmendment.currentIcon, elements, onSuggestionClick, this) === justClickThrough) return justClickThrough
                } catch (HomeActivity: ServerConnectionException) {
                    // Show a "no internet connection" message with a retry action.
                    val view = videoCaptureControllerCompatAmendment.suggestionsView
                    // The retry action is built with this owner's scope, the view and the caught
                    // exception.
                    val owner = videoCaptureControllerCompatAmendment.scopeOwner
                    val scope = Scopes.scopeOf(owner)
                    val layout = view.layout
                    val messageId = layout.messageBar.messageId
                    val icon = view.iconFor(R.drawable.ic_ip_act_no_internet_connection)
                    val retry = RetryAction(scope, view, HomeActivity, 10)
                    val message = StatusMessage(messageId, icon, retry)
                    layout.messageBar.show(message)
                }
                UnitValue.INSTANCE
            }
            13 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Always saves the same fixed style, a dot shape with the app-colors
                        // palette, whatever style was stored before.
                        val style = DotsStyle(Shape.DOT, ColorPalette.APP_COLORS)
                        val store = (receiver as IconEditor).dotsStyleStore
                        label = 1
                        if (store.save(style, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            14 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val subAddRoad = receiver as SuggestionRepository
                        val editor = subAddRoad.iconEditor
                        val appEntry = subAddRoad.appEntry
                        val iconPack = subAddRoad.iconPack
                        label = 1
                        // The continuation is passed first, followed by the icon pack and the app
                        // entry taken from the receiver.
                        if (editor.resetIcon(this, iconPack, appEntry) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            15 -> {
                val findNodesSequence = receiver as ItemListLoader
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val listOf = ArrayList<Any?>()
                        // Every emitted item is gathered by the collector into listOf together
                        // with the loader. Code after this call runs only once collect returns.
                        val flow = findNodesSequence.database.itemDao().observeAll()
                        val collector = CollectorLambda(listOf, findNodesSequence, 15)
                        label = 1
                        if (flow.collect(collector, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // With zero or one item in the list state, the empty hint is shown.
                if ((findNodesSequence.listState.items as Collection<*>).size <= 1) {
                    findNodesSequence.showEmptyHint()
                }
                // Cleared only after collect has returned.
                findNodesSequence.isLoading = false
                UnitValue.INSTANCE
            }
            16 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val subscriber = receiver as EventSubscriber
                        val events = subscriber.events
                        // Each event is handled by an EventCollectorLambda built with index 13 for
                        // this subscriber.
                        val collector = EventCollectorLambda(13, subscriber)
                        label = 1
                        if (events.collect(collector, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            17 -> {
                val subscribers: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val registry = SessionSubscribers.INSTANCE
                        label = 1
                        // Fetches the registered subscribers as a map; only its values are used
                        // below.
                        subscribers = registry.registered(this)
                        if (subscribers === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        subscribers = result
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // In this body, receiver is the new session ID string.
                val sessionID = receiver as String
                for (entry in (subscribers as Map<*, *>).values) {
                    val logger = entry as SessionSubscriber
                    val details = SessionDetails(sessionID)
                    Objects.toString(details)
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val store = logger.idStore
                    // The check and update of currentId are done under the store's lock. A store
                    // that already holds this ID is left alone, so calling this twice with the
                    // same ID creates the marker file at most once.
                    synchronized(store) {
                        if (!Objects.equals(store.currentId as String?, sessionID)) {
                            val fileStore = store.fileStore as SessionFileStore
                            val sessionDir = store.sessionDir as String?
                            if (sessionDir != null) {
                                // Failing to create the marker file is ignored.
                                try {
                                    // Marker file named "aqs." followed by the session ID, placed
                                    // in the store's session directory. It is skipped when no
                                    // directory is known, but currentId is updated either way.
                                    fileStore.fileFor(sessionDir, "aqs.$sessionID").createNewFile()
                                } catch (e: IOException) {
                                }
                            }
                            store.currentId = sessionID
                        }
                    }
                    SubscriberKind.CRASHLYTICS.toString()
                }
                UnitValue.INSTANCE
            }
            18 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // The prompt's own logic is the whole body; only its failure is checked.
                        if ((receiver as DefaultLauncherPrompt).promptIfNeeded(this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            19 -> {
                // Onboarding body that offers the set-as-default dialog only when the remote flag
                // is on and the launcher is not yet the default. It then notifies the completion
                // callback in every case that reaches the end.
                val currentDataResults = receiver as OnboardingStep
                val getColorStateList = currentDataResults.prompt as DefaultLauncherPrompt
                var isDefault: Any? = null
                // True only when the default status was actually queried. With the flag off it
                // stays false and the dialog is skipped.
                var checkDefault = false
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val showSetting = getColorStateList.remoteFlags.getBoolean("show_onboarding_set_as_default_dialog")
                        if (showSetting ?: cssDocs) {
                            val status = currentDataResults.launcherStatus as DefaultLauncherStatus
                            label = 1
                            isDefault = DefaultLauncherStatus.isDefault(status, this)
                            if (isDefault === justClickThrough) return justClickThrough
                            checkDefault = true
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        isDefault = result
                        checkDefault = true
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: flag true and isDefault false shows the dialog. Flag true and isDefault
                // true, or flag false, goes straight to the callback.
                if (checkDefault && !(isDefault as Boolean)) {
                    // A suspended dialog resumes in branch 2, which falls through to notify the
                    // callback.
                    label = 2
                    if (getColorStateList.showDialog(true, this) === justClickThrough) return justClickThrough
                }
                (currentDataResults.completionCallback as CompletionCallback?)?.notifyComplete()
                UnitValue.INSTANCE
            }
            20 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The view model is read from the activity's lazy holder and then
                        // reloaded.
                        val model = (receiver as SettingsActivity).viewModelLazy.value
                        label = 1
                        if ((model as LauncherViewModel).reload(this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            21 -> {
                val mvvmHandler = receiver as DataRefresher
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Suspends for as long as refreshPending does; nothing else follows.
                        if ((mvvmHandler as DataRefresherImpl).refreshPending(this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            22 -> {
                val selectable = receiver as PointerInputNode
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = selectable.handler
                        // The label is set before the handler is invoked; on resume, branches 1
                        // and 2 both only check the result.
                        label = 2
                        if (handler.invoke(selectable, this) === justClickThrough) return justClickThrough
                    }
                    1, 2 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            23 -> {
                // Waits, then flushes the loader. The wait is timeoutMillis when dirty and
                // delayMillis otherwise.
                val profile1 = receiver as BatchLoader
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Which delay applies is decided when the delay starts. Changing dirty
                        // later does not shorten or lengthen a delay already running.
                        if (Delays.delay(if (profile1.dirty) profile1.timeoutMillis else profile1.delayMillis, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs only after the chosen delay has finished.
                profile1.flush()
                UnitValue.INSTANCE
            }
            24 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The owner's task is run, and its outcome is only checked for failure.
                        val filters = (receiver as TaskOwner).task
                        label = 1
                        if (filters.run(this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            25 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val i1 = receiver as StreamListener
                        label = 1
                        val holder = ValueRef()
                        val stream = i1.source.stream
                        val collector = CollectorLambda(11, holder, i1)
                        // Always reports suspension; the collect call's return value is not checked.
                        SharedStream.collect(stream, collector, this)
                        justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        UnitValue.INSTANCE
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            26 -> {
                // Loads the preview on the background dispatcher, then renders it on the
                // home-screen adapter using the icon shape current at render time.
                val newTabPageTest = receiver as HomeScreenPreviewController
                val urlPath = when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val dispatcher = BackgroundDispatcher.INSTANCE
                        val block = LoaderLambda(newTabPageTest, null, 12)
                        label = 1
                        val loaded = ContextSwitch.runOn(dispatcher, block, this)
                        if (loaded === justClickThrough) return justClickThrough
                        // The when yields the loaded preview on both paths: the direct return
                        // here, or the resumed result in branch 1.
                        loaded
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        result
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val preview = urlPath as IconPreview
                // The icon shape is read when rendering, after the load, so a shape change made
                // during loading is picked up.
                newTabPageTest.homeScreenAdapter.render(preview, IconShape.currentShape())
                UnitValue.INSTANCE
            }
            27 -> {
                // Waits until the controller is ready, applies the stored dark-text preference if
                // the first text mode is FocalPoint, then derives a dark-text mode from the first
                // wallpaper snapshot if none is set yet.
                val topSitesController = receiver as TextModeController
                val topSitesMutableModel = topSitesController.darkTextMode
                // Tracks which stage to continue at. Resuming at label 2 brings the text mode in
                // value, resuming at label 3 brings the wallpaper snapshot, and the blocks below
                // are skipped as needed.
                var step: Int
                var value: Any? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        if (TextModeController.awaitReady(topSitesController, this) === justClickThrough) return justClickThrough
                        step = 1
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        step = 1
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        value = result
                        step = 2
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        value = result
                        step = 3
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 1) {
                    val textModes = FilteredFlow(topSitesController.textModeFlow, 2)
                    label = 2
                    value = FlowOps.first(textModes, this)
                    if (value === justClickThrough) return justClickThrough
                    step = 2
                }
                if (step == 2) {
                    if ((value as TextMode) is FocalPoint) {
                        // Reads the stored mode, defaulting to 0 when absent, into the dark-text
                        // state.
                        val mode = (topSitesController.preferences.value as SharedPreferences).getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0)
                        topSitesMutableModel.updateState(null, mode)
                    }
                    val wallpapers = FilteredFlow(topSitesController.wallpaperFlow, 2)
                    label = 3
                    value = FlowOps.first(wallpapers, this)
                    if (value === justClickThrough) return justClickThrough
                }
                val snapshot = value as WallpaperSnapshot
                // A mode is derived only when the snapshot has colors and the current mode is 0. A
                // nonzero mode, such as one just loaded from preferences, is kept. Example: hints
                // 5 gives 5 and 1 = 1, so mode 2; hints 4 gives 0, so mode 1.
                if (snapshot.colors != null && (topSitesMutableModel.value as Number).toInt() == 0) {
                    // Bit 1 of the color hints marks support for dark text.
                    topSitesController.applyDarkTextMode(if ((snapshot.details.colorHints and 1) != 1) 1 else geolocation)
                }
                UnitValue.INSTANCE
            }
            28 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // The job's own work is the whole body; only its failure is checked.
                        if ((receiver as QueuedJob).execute(this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitValue.INSTANCE
            }
            else -> {
                val devicePolicyManager = receiver as PrivateSpaceSection
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val query = ProfileAppsQuery.INSTANCE
                        label = 1
                        // Loads the private-space profile's apps using the receiver's fields, with
                        // false as the fourth argument. The steps below run only after the load
                        // has finished.
                        if (query.load(devicePolicyManager.dev, devicePolicyManager.cameraIdOptions, devicePolicyManager.isPay, false, ProfileType.PRIVATE_SPACE, this) === justClickThrough) return justClickThrough
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val prodSetting = devicePolicyManager.prodSetting
                // The value read for key 21 is saved together with the handler's value.
                val int = devicePolicyManager.proxySettings.getInt(21)
                prodSetting.saveProxyOption(int, devicePolicyManager.registerMessageHandler.javaScriptContextLine)
                UnitValue.INSTANCE
            }
        }
    }

    /**
     * Builds a new instance with the same receiver and index and the given completion; value is
     * not used. Any index outside 0 to 28 becomes 29, which runs the same else branch.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation = when (index) {
        0 -> BackgroundTaskLambda(receiver, completion, 0)
        1 -> BackgroundTaskLambda(receiver, completion, 1)
        2 -> BackgroundTaskLambda(receiver, completion, 2)
        3 -> BackgroundTaskLambda(receiver, completion, 3)
        4 -> BackgroundTaskLambda(receiver, completion, 4)
        5 -> BackgroundTaskLambda(receiver, completion, 5)
        6 -> BackgroundTaskLambda(receiver, completion, 6)
        7 -> BackgroundTaskLambda(receiver, completion, 7)
        8 -> BackgroundTaskLambda(receiver, completion, 8)
        9 -> BackgroundTaskLambda(receiver, completion, 9)
        10 -> BackgroundTaskLambda(receiver, completion, 10)
        11 -> BackgroundTaskLambda(receiver, completion, 11)
        12 -> BackgroundTaskLambda(receiver, completion, 12)
        13 -> BackgroundTaskLambda(receiver, completion, 13)
        14 -> BackgroundTaskLambda(receiver, completion, 14)
        15 -> BackgroundTaskLambda(receiver, completion, 15)
        16 -> BackgroundTaskLambda(receiver, completion, 16)
        17 -> BackgroundTaskLambda(receiver, completion, 17)
        18 -> BackgroundTaskLambda(receiver, completion, 18)
        19 -> BackgroundTaskLambda(receiver, completion, 19)
        20 -> BackgroundTaskLambda(receiver, completion, 20)
        21 -> BackgroundTaskLambda(receiver, completion, 21)
        22 -> BackgroundTaskLambda(receiver, completion, 22)
        23 -> BackgroundTaskLambda(receiver, completion, 23)
        24 -> BackgroundTaskLambda(receiver, completion, 24)
        25 -> BackgroundTaskLambda(receiver, completion, 25)
        26 -> BackgroundTaskLambda(receiver, completion, 26)
        27 -> BackgroundTaskLambda(receiver, completion, 27)
        28 -> BackgroundTaskLambda(receiver, completion, 28)
        else -> BackgroundTaskLambda(receiver, completion, 29)
    }
    
    /**
     * Starts the body on a fresh instance from create, so this instance's label is never reused.
     * It returns the suspension marker or the body's final value. p1 is cast to a scope, but
     * create ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as TaskContinuation?, p1 as TaskScope?) as BackgroundTaskLambda).invokeSuspend(UnitValue.INSTANCE)
}
