/*
 * Holds many short, unrelated suspend blocks of the launcher in one continuation class.
 * lambdaIndex picks the block and label picks the resume point inside it. invoke builds a fresh
 * copy through create, bound to the same captured value and completion, and runs invokeSuspend
 * with Unit. Blocks set label before a suspending call and return the suspended marker if that
 * call suspends. On resume they read the call's answer from result after throwOnFailure rethrows
 * any failure. The blocks touch root-scope dependencies, repositories, preferences, views and
 * network setup, and most end by returning Unit.
 */
package app.core

import android.os.Build
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.text.TextRepository
import dralalio.launcher.ui.CloseAppAnimationView
import com.google.android.gms.net.CronetProviderInstaller
import com.google.android.material.switchmaterial.SwitchMaterial
import org.chromium.net.CronetEngine
import java.util.Collections
import java.util.concurrent.Executors
import app.core.AnalyticsEvent as AnalyticsEvents
import dralalio.launcher.core.LauncherApplication

/**
 * A two-argument suspend lambda whose body is fixed by lambdaIndex at construction. capturedValue
 * is the one object the chosen block works on, and it is cast to the type that create lists for
 * that index.
 */
class LauncherSuspendLambda3(
    @JvmField val capturedValue: Any?,
    completion: Continuation2?,
    @JvmField val lambdaIndex: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2 {

    /**
     * Resume point of the running block: 0 on first entry, then the value set just before the last
     * suspending call. A value the block does not know reaches its illegalState branch. Block 18
     * alone uses label as an IconShape index instead and never changes it.
     */
    @JvmField
    var label = 0

    /**
     * Builds block 18 with the shape index stored in label, so invokeSuspend can pick
     * IconShape.entries[label] and create can copy the index onto the fresh instance.
     */
    constructor(iconFactory: IconFactory, label: Int, completion: Continuation2?) : this(iconFactory, completion, 18) {
        this.label = label
    }

    /**
     * Runs the block for lambdaIndex from the step recorded in label. result is Unit on first
     * entry and the answer of the suspended call on resume. Returning the suspended marker hands
     * control back to the caller until that resume.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (lambdaIndex) {
            0 -> {
                // The quick lock tip's Learn more (OnboardingActionHandler 4), over the onboarding's disclosure
                // observer: its host is the accessibility disclosure's state, its callbacks the onboarding controller.
                val x = capturedValue as DisclosureObserver
                // The root scope is looked up again on every entry, so a resumed run gets its
                // dependencies afresh rather than from fields.
                val rootScope = RuntimeHelpers.container().scopeRegistry.rootScope as DependencyScope
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // ContainerState is fetched only in step 0; on resume the Decision is
                        // already in result.
                        val stateHolder = rootScope.get(ContainerState::class, null, null) as ContainerState
                        // Set before the call so that a suspended answer resumes in branch 1 with the matching
                        // Decision. The disclosure shows in its tip variant.
                        label = 1
                        outcome = callSuspending(this) { stateHolder.show(1) }
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    // Reached when the suspended acceptance call resumes; nothing is left to do.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        // A label outside the known steps means resume came before a start; most
                        // blocks end with this same guard.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Ordinal 0 sets the flag and turns the quick lock on once the disclosure is accepted.
                // Ordinal 1 only sets the flag, and 2 does nothing. Any other ordinal reaches
                // noBranchMatched.
                when ((outcome as Decision).ordinal) {
                    0 -> {
                        x.callbacks.setFlag(true, 2097152L)
                        // The controller is looked up only for ordinal 0, the one path that needs
                        // it.
                        val controller = rootScope.get(LockScreenActionController::class, null, null) as LockScreenActionController
                        // The host stores the acceptance and tells its listeners, last added first; then the
                        // controller asks for the accessibility service and opens its settings. Branch 2 ends
                        // a suspended run.
                        label = 2
                        return callSuspending(this) { x.host.runWhenDisclosureAccepted { controller.setLockScreenAction(true) } }
                    }
                    1 -> {
                        x.callbacks.setFlag(true, 2097152L)
                        return unit
                    }
                    2 -> return unit
                }
                // Reached only for an ordinal other than 0, 1 or 2.
                Errors.noWhenBranchMatched()
                return null
            }
            1 -> {
                // Adds a pinned shortcut from AddItemActivity. It resolves the pin request, then
                // either places the item at once or saves it first. itemPlacer and
                // shortcutRepository are read through value at each use.
                val x = capturedValue as AddItemActivity
                val itemPlacer = x.itemPlacer
                val shortcutRepository = x.shortcutRepository
                val item: ShortcutItem
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val repository = shortcutRepository.value as ShortcutRepositoryImpl
                        val request = x.pinRequest
                        label = 1
                        // label is 1 before the call, so a suspended resolve resumes in step 1
                        // with the ShortcutItem as result.
                        val resolved = repository.resolvePinRequest(request, this)
                        if (resolved === suspended) return suspended
                        item = resolved as ShortcutItem
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        item = result as ShortcutItem
                    }
                    // Resume after saveShortcut suspended. result is the saved item, placed in the
                    // shortcut slot just as the non-suspended path does after the save.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        (itemPlacer.value as ItemPlacer).placeItem(result as ShortcutItem, x.dropTarget().shortcutSlot)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // An item that needs no saving goes to the pinned items and the app slot. One that
                // does is saved with true and then goes to the shortcut slot. For example,
                // needsSaving false never reaches saveShortcut.
                if (!item.needsSaving) {
                    (x.appModel.value as AppModelImpl).pinnedItems.add(item)
                    (itemPlacer.value as ItemPlacer).placeItem(item, x.dropTarget().appSlot)
                    return unit
                }
                val repository = shortcutRepository.value as ShortcutRepositoryImpl
                label = 2
                val saved = repository.saveShortcut(item, true, this)
                if (saved === suspended) return suspended
                (itemPlacer.value as ItemPlacer).placeItem(saved as ShortcutItem, x.dropTarget().shortcutSlot)
                return unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Resets the panel's state by applying StateReset(store, 0) through
                        // modify. No suspended marker is checked here, so the block ends in this
                        // same call even though label is now 1.
                        val stateStore = (capturedValue as PanelController).stateStore
                        label = 1
                        val store = stateStore as StateStoreImpl
                        (store.state as MutableStateImpl).modify(StateReset(store, 0))
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            3 -> {
                val x = capturedValue as OverlayPopup
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Fades the content view to transparent over 250 ms with the fade-out
                        // interpolator and awaits the animation's end. Removal waits for it, so
                        // the popup stays attached while it fades.
                        val animator = x.contentView.animate().alpha(0f).setInterpolator(Interpolators.FADE_OUT).setDuration(250L)
                        label = 1
                        if (AnimatorAwait.awaitEnd(animator, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The popup view is taken off the overlay layer before onClosed runs. This happens
                // on the first run after the fade or on resume, whichever completes it.
                x.launcher.getOverlayLayer().removeView(x.popupView)
                OverlayPopup.onClosed(x)
                return unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Runs the syncer with false and finishes when it does; a failure reaches
                        // the caller through throwOnFailure on resume.
                        val syncer = (capturedValue as SyncTrigger).syncer
                        label = 1
                        if ((syncer as SyncerImpl).sync(false, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            5 -> {
                // Builds suggestions: first the last used app, queried on the IO dispatcher, then
                // every AppEntry in the app model's snapshot in random order.
                val x = capturedValue as AppSuggestions
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val recentApps = x.recentApps
                        label = 1
                        outcome = RuntimeHelpers.withContext(CoroutineLauncher.IO, LastUsedAppQuery(recentApps as RecentAppsImpl, null, 0), this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val lastApp = outcome as AppEntry?
                return buildList<AppEntry> {
                    lastApp?.let { add(it) }
                    // The snapshot is copied into a mutable list because shuffle reorders in
                    // place. filterIsInstance drops entries of other types, and a null last app
                    // adds nothing. For last app A and a snapshot of [B, C], the result is [A, B,
                    // C] or [A, C, B].
                    val apps = (x.appModel as AppModelImpl).allApps.snapshot().toMutableList()
                    Collections.shuffle(apps)
                    addAll(apps.filterIsInstance<AppEntry>())
                }
            }
            6 -> {
                val x = capturedValue as VotingResultsTip
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Submits the selected votes and marks the results tip dismissed only
                        // after submitVotes completes. If submission fails, throwOnFailure
                        // rethrows on resume and the preference is not written.
                        val repository = x.votingRepository
                        val selected = (x.selection as VoteSelection).selectedItems()
                        label = 1
                        if ((repository as VotingRepositoryImpl).submitVotes(selected, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                PrefsHelper.putBoolean(x.preferences, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true)
                return unit
            }
            7 -> {
                val x = capturedValue as VotingTipPresenter
                val repository = x.voteStore
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Waits for the first tipState value that passes TipStateFilter(19) and
                        // reads it as a Decision.
                        outcome = FlowHelpers.first((repository as VotingRepositoryImpl).tipState, TipStateFilter(19), this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Ordinal 0 enqueues a results request, ordinal 1 stores the tip as dismissed, and
                // any other ordinal returns with nothing done.
                val ordinal = (outcome as Decision).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) return unit
                    PrefsHelper.putBoolean(x.prefs, "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                    return unit
                }
                // enqueue's return is not checked for suspension, so the block returns Unit right
                // after queuing; step 2 only returns Unit.
                label = 2
                val repositoryImpl = repository as VotingRepositoryImpl
                val config = repositoryImpl.endpointConfig
                // The request takes the config's address, client, locale and installation along
                // with the repository itself.
                repositoryImpl.workQueue.enqueue(VotingResultsRequest(config.address, config.client, repositoryImpl, config.locale, config.installation))
                return unit
            }
            8 -> {
                val x = capturedValue as UpgradeTask
                val preferences = x.preferences
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Migrations run on the captured task before any version bookkeeping.
                        if (Migrations.migrate(x, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The up-to-date check runs before the version key is rewritten below, so it sees
                // the preferences as the migrations left them. When the check fails, the changelog
                // is marked pending.
                if (!UpgradeChecks.isUpToDate(preferences)) {
                    val rootScope = RuntimeHelpers.container().scopeRegistry.rootScope as DependencyScope
                    (rootScope.get(ChangelogPresenter::class, null, null) as ChangelogPresenter).setPending(true)
                }
                // The version int is written with apply whether or not the changelog was flagged.
                val editor = preferences.edit()
                editor.putInt("dralalio.launcher.key.VERSION_NAME", 1619)
                editor.apply()
                return unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Waits two seconds, then releases the held lock; a null lockHolder leaves
                        // nothing to release.
                        val duration = KotlinHelpers.toDuration(2, TimeUnitKind.SECONDS)
                        label = 1
                        if (DelayHelpers.delay(duration, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (capturedValue as DelayedLockRelease).lockHolder?.let { it.lock.release() }
                return unit
            }
            10 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val supplier = capturedValue as SuspendSupplier
                        label = 1
                        // Awaits the supplier and returns its value wrapped in ResultWrapper, a
                        // null value included.
                        outcome = supplier.fetch(this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return ResultWrapper(outcome)
            }
            11 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val x = capturedValue as TextPreviewModel
                        // Collects the text repository's state updates into StateCollector(0, the
                        // model). If collect ever returns, the block falls through to
                        // nothingValue.
                        val state = (x.repository as TextRepository).state
                        val collector = StateCollector(0, x)
                        label = 1
                        if (state.updates.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                NothingErrors.nothingValue()
                return null
            }
            12 -> {
                val x = capturedValue as SearchViewModel
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        var queries: FlowSource = x.queries
                        // The 400 ms duration becomes the debounce timeout in milliseconds. A
                        // negative timeout is rejected, and zero leaves the queries flow
                        // undebounced. With the fixed 400, the debounced flow is the one
                        // collected.
                        val timeoutMillis = DelayHelpers.toDelayMillis(KotlinHelpers.toDuration(400, TimeUnitKind.MILLISECONDS))
                        if (timeoutMillis < 0L) {
                            Failures.illegalArgument("Debounce timeout should not be negative")
                            return null
                        }
                        if (timeoutMillis != 0L) {
                            queries = FlowFromBlock(1, DebounceOperator(ConstantTimeout(8, timeoutMillis), queries, null))
                        }
                        label = 1
                        // Collecting into StateCollector(1, the model) suspends for as long as the
                        // flow runs; both paths return Unit once it ends.
                        if (queries.collect(StateCollector(1, x), this) === suspended) return suspended
                        return unit
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            13 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // The resolver's answer is returned as it is, suspended marker included,
                        // so no check is needed. On resume the value arrives as result.
                        outcome = ModeResolver.resolve(capturedValue as ModeResolver, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            14 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Builds a StartupSync from the dependencies held in the root scope and
                        // runs it; this block does not read the captured application.
                        val rootScope = RuntimeHelpers.container().scopeRegistry.rootScope as DependencyScope
                        val dependencies = rootScope.get(SyncDependencies::class, null, null) as SyncDependencies
                        val sync = StartupSync(dependencies.appContext, dependencies.settings, dependencies.storage, dependencies.packageSource, dependencies.iconSource, dependencies.itemStore, dependencies.scheduler)
                        label = 1
                        if (sync.execute(this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            15 -> {
                val x = capturedValue as CalendarEventsModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val permissions = x.permissions
                        label = 1
                        // Checks READ_CALENDAR through the permission requester and reloads the
                        // events only on true; false ends the block with nothing changed.
                        outcome = callSuspending(this) { (permissions as PermissionRequester).checkPermission("android.permission.READ_CALENDAR") }
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (outcome as Boolean) x.events.reload()
                return unit
            }
            16 -> {
                val x = capturedValue as CalendarSettingsModel
                val calendars: Any?
                when (label) {
                    // Steps 0 and 1 share the code after the permission check, so a resumed answer
                    // meets the same granted test as the direct path.
                    0, 1 -> {
                        val granted: Any?
                        if (label == 0) {
                            ResultChecks.throwOnFailure(result)
                            val permissions = x.permissions
                            label = 1
                            granted = callSuspending(this) { (permissions as PermissionRequester).checkPermission("android.permission.READ_CALENDAR") }
                            if (granted === suspended) return suspended
                        } else {
                            ResultChecks.throwOnFailure(result)
                            granted = result
                        }
                        if (!(granted as Boolean)) return unit
                        label = 2
                        // Loads the calendar list on the IO dispatcher; step 2 takes the list on
                        // resume.
                        calendars = RuntimeHelpers.withContext(CoroutineLauncher.IO, BackgroundQuery(x, null, 9), this)
                        if (calendars === suspended) return suspended
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        calendars = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val list = calendars as List<CalendarInfo>
                val state = x.uiState
                // An empty list updates the state through StateMapper(13). Otherwise the visible
                // ids are all ids minus the hidden ones: ids [1, 2, 3] with hidden [2] give
                // visible [1, 3]. Both id lists go to CalendarStateUpdate with the calendars.
                if (list.isEmpty()) {
                    FlowHelpers.update(state, StateMapper(13))
                } else {
                    val ids = list.map { it.id }
                    val visibleIds = ids.minus(x.hiddenCalendarIds().toSet())
                    (state as MutableStateImpl).modify(CalendarStateUpdate(x, list, visibleIds, ids, 1))
                }
                return unit
            }
            17 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Waits 800 ms, then fades the text view in from alpha 0.
                        val duration = KotlinHelpers.toDuration(800, TimeUnitKind.MILLISECONDS)
                        label = 1
                        if (DelayHelpers.delay(duration, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val x: View = capturedValue as TextView
                x.alpha = 0f
                // A view already laid out with no layout pending fades in now. Otherwise
                // FadeInOnLayout(0, view) is added as a layout listener to start the fade after
                // the next layout.
                if (x.isLaidOut && !x.isLayoutRequested) {
                    ViewAnimations.fadeIn(x, false)
                } else {
                    x.addOnLayoutChangeListener(FadeInOnLayout(0, x))
                }
                return unit
            }
            18 -> {
                ResultChecks.throwOnFailure(result)
                // Returns at once with no suspension: the icon factory's copy with the shape at
                // index label in IconShape.entries. An index outside the entries throws.
                return (capturedValue as IconFactory).withShape(IconShape.entries[label])
            }
            19 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val context = (capturedValue as BackupReader).context
                        label = 1
                        // Scans backups for the reader's context on the IO dispatcher and returns
                        // the answer unchanged, suspended marker included.
                        outcome = RuntimeHelpers.withContext(CoroutineLauncher.IO, BackupScanTask(1, context, null), this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            20 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Waits CloseAppAnimationView.START_DELAY before playing the close
                        // animation.
                        val startDelay = CloseAppAnimationView.START_DELAY
                        label = 1
                        if (DelayHelpers.delay(startDelay, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (capturedValue as CloseAppAnimationView).playCloseAnimation()
                return unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The share event is logged before sharing and only on first entry. A
                        // resumed run does not log twice, and a failed share has still been
                        // logged.
                        Analytics.logEvent(AnalyticsEvents.Companion, "pref_share")
                        val sharer = (capturedValue as ShareViewModel).sharer
                        label = 1
                        if ((sharer as SharerImpl).shareApp(this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val x = capturedValue as IconCacheRefresher
                        label = 1
                        // Runs the icon cache refresh for the captured refresher and ends with it.
                        if (IconCacheRefresher.refresh(x, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            23 -> {
                val x = capturedValue as ContactsSearch
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val permissions = x.permissions
                        label = 1
                        // Asks about READ_CONTACTS and reloads the results once the check
                        // completes; the answer itself is not read.
                        if (callSuspending(this) { (permissions as PermissionRequester).checkPermission("android.permission.READ_CONTACTS") } === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                x.results.reload()
                return unit
            }
            24 -> {
                val x = capturedValue as AppListScreen
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Loads the screen's items on the IO dispatcher through
                        // BackgroundQuery(screen, null, 12).
                        outcome = RuntimeHelpers.withContext(CoroutineLauncher.IO, BackgroundQuery(x, null, 12), this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Items are stored and onItemsLoaded runs even when the screen is hidden. The
                // adapter gets the items and the listener hears onScreenReady only while the
                // screen is showing.
                x.items = outcome as ArrayList<Any>
                x.onItemsLoaded()
                if (x.isShowing()) {
                    x.adapter().submitItems(x.items, false)
                    x.listener.onScreenReady(x)
                }
                return unit
            }
            25 -> {
                val x = capturedValue as RestoreActivity
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val request = x.restoreRequest
                        // Runs the restore on the IO dispatcher with a reader built from the
                        // fields of the activity's restore request.
                        val reader = BackupReader(x, request.source, request.format, request.selection, request.mode)
                        label = 1
                        outcome = RuntimeHelpers.withContext(CoroutineLauncher.IO, RestoreTask(reader, null), this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val restoreResult = outcome as RestoreResult
                val restartRequired = restoreResult.restartRequired
                val missingWidgets = restoreResult.missingWidgets
                val missingApps = restoreResult.missingApps
                val missingShortcuts = restoreResult.missingShortcuts
                val missingIconPacks = restoreResult.missingIconPacks
                // Stores whether a restart is needed, then shows one problem for each non-empty
                // missing list. The order is icon packs, shortcuts, apps, widgets, each with its
                // own code and the text describe builds from the list.
                x.restartRequired = restartRequired
                if (missingIconPacks.isNotEmpty()) x.showProblem(4, RestoreActivity.describe(x, missingIconPacks))
                if (missingShortcuts.isNotEmpty()) x.showProblem(2, RestoreActivity.describe(x, missingShortcuts))
                if (missingApps.isNotEmpty()) x.showProblem(1, RestoreActivity.describe(x, missingApps))
                if (missingWidgets.isNotEmpty()) x.showProblem(3, RestoreActivity.describe(x, missingWidgets))
                return unit
            }
            26 -> {
                // Sets up a Cronet HTTP client. It installs the Cronet provider through Google
                // Play services, builds an engine with a custom user agent, then puts the client
                // into the holder. Any failure is logged and the block ends with Unit, leaving the
                // holder's network stack and proxy as they were.
                val x = capturedValue as NetworkClientHolder
                val context = x.context
                var engineResult: Any? = null
                when (label) {
                    0, 1 -> {
                        if (label == 0) {
                            ResultChecks.throwOnFailure(result)
                            try {
                                val installTask = CronetProviderInstaller.installProvider(context)
                                label = 1
                                // installProvider gives a Play services task; awaitTask suspends
                                // until it finishes, and step 1 picks up its outcome.
                                if (CoroutineSupport.awaitTask(installTask, this) === suspended) return suspended
                            } catch (e: Exception) {
                                ErrorLog.logException(e)
                                return unit
                            }
                        } else {
                            // On resume a failed install arrives in result and is rethrown by
                            // throwOnFailure, so this catch logs it the same way as the direct
                            // path.
                            try {
                                ResultChecks.throwOnFailure(result)
                            } catch (e: Exception) {
                                ErrorLog.logException(e)
                                return unit
                            }
                        }
                        val version = AppVersion2()
                        val sdk = Build.VERSION.SDK_INT
                        val manufacturer = Build.MANUFACTURER
                        // The user agent is the version, SDK level and manufacturer parts joined
                        // by single spaces, so SDK level 34 gives SDK/34 as the middle part.
                        val userAgent = arrayOf("NL/$version", "SDK/$sdk", if (manufacturer != null) "MF/$manufacturer" else null).joinToString(" ")
                        try {
                            label = 2
                            // The engine is built on the default dispatcher; step 2 receives it on
                            // resume.
                            engineResult = RuntimeHelpers.withContext(DispatcherHolder.DEFAULT, BuildCronetEngineTask(x, userAgent, null), this)
                            if (engineResult === suspended) return suspended
                        } catch (e: Throwable) {
                            ErrorLog.logError(e)
                            return unit
                        }
                    }
                    2 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                            engineResult = result
                        } catch (e: Throwable) {
                            ErrorLog.logError(e)
                            return unit
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A result that is not a CronetEngine fails the cast here and is logged like the
                // other failures.
                val cronetEngine = try {
                    engineResult as CronetEngine
                } catch (e: Throwable) {
                    ErrorLog.logError(e)
                    return unit
                }
                // One client backs the new NetworkStack and becomes the proxy's delegate, with its
                // work run on a cached thread pool.
                val httpClient = CronetHttpClient(cronetEngine, Executors.newCachedThreadPool())
                x.networkStack = NetworkStack(context, httpClient)
                x.clientProxy.delegate = httpClient
                return unit
            }
            27 -> {
                val x = capturedValue as DefaultFavoritesLoader
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Loads the installed app entries on the IO dispatcher as a set.
                        outcome = RuntimeHelpers.withContext(CoroutineLauncher.IO, BackgroundQuery(x, null, 13), this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val entries = outcome as Set<AppEntry>
                val handle = android.os.Process.myUserHandle()
                // Defaults are matched as package keys for the current user, in DEFAULT_PACKAGES
                // order, and packages with no entry are skipped. For defaults [p1, p2, p3] with
                // entries for p1 and p3, favorites are [p1, p3]. Each lookup scans the whole set.
                val keys = (DefaultFavoritesLoader.DEFAULT_PACKAGES as Iterable<String>).map { PackageKey(it, handle) }
                val favorites = ArrayList<AppEntry>()
                for (key in keys) {
                    val entry = entries.firstOrNull { it.info == key }
                    if (entry != null) favorites.add(entry)
                }
                (x.appModel as AppModelImpl).pinnedItems.setItems(favorites, false)
                x.onLoaded?.onComplete()
                return unit
            }
            28 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The three ValueRef cells and the model are handed to the collector,
                        // which keeps them across every emission of the color source's colors.
                        val exists = ValueRef()
                        val j = ValueRef()
                        val i = ValueRef()
                        val x = capturedValue as ColorSyncModel
                        val colors = x.colorSource.colors
                        val collector = ColorChangeCollector(exists, j, i, x, 1)
                        label = 1
                        // The suspended marker is returned without checking what collect returned;
                        // a resume at step 1 ends with Unit.
                        SharedStateFlow.collect(colors, collector, this)
                        return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Index 29 and any unlisted index: waits 800 ms, then checks the
                        // compound_button switch found in the captured view.
                        val duration = KotlinHelpers.toDuration(800, TimeUnitKind.MILLISECONDS)
                        label = 1
                        if (DelayHelpers.delay(duration, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ((capturedValue as View).findViewById<SwitchMaterial>(R.id.compound_button)).isChecked = true
                return unit
            }
        }
    }

    /**
     * Builds a fresh instance for the same block and captured value with the given completion, its
     * label starting at 0. Block 18 is the exception and keeps its shape index from label. The
     * receiver is not used, and any index not listed becomes 29.
     */
    override fun create(completion: Continuation2, receiver: Any?): Continuation2 = when (lambdaIndex) {
        0 -> LauncherSuspendLambda3(capturedValue as DisclosureObserver, completion, 0)
        1 -> LauncherSuspendLambda3(capturedValue as AddItemActivity, completion, 1)
        2 -> LauncherSuspendLambda3(capturedValue as PanelController, completion, 2)
        3 -> LauncherSuspendLambda3(capturedValue as OverlayPopup, completion, 3)
        4 -> LauncherSuspendLambda3(capturedValue as SyncTrigger, completion, 4)
        5 -> LauncherSuspendLambda3(capturedValue as AppSuggestions, completion, 5)
        6 -> LauncherSuspendLambda3(capturedValue as VotingResultsTip, completion, 6)
        7 -> LauncherSuspendLambda3(capturedValue as VotingTipPresenter, completion, 7)
        8 -> LauncherSuspendLambda3(capturedValue as UpgradeTask, completion, 8)
        9 -> LauncherSuspendLambda3(capturedValue as DelayedLockRelease, completion, 9)
        10 -> LauncherSuspendLambda3(capturedValue as SuspendSupplier, completion, 10)
        11 -> LauncherSuspendLambda3(capturedValue as TextPreviewModel, completion, 11)
        12 -> LauncherSuspendLambda3(capturedValue as SearchViewModel, completion, 12)
        13 -> LauncherSuspendLambda3(capturedValue as ModeResolver, completion, 13)
        14 -> LauncherSuspendLambda3(capturedValue as LauncherApplication, completion, 14)
        15 -> LauncherSuspendLambda3(capturedValue as CalendarEventsModel, completion, 15)
        16 -> LauncherSuspendLambda3(capturedValue as CalendarSettingsModel, completion, 16)
        17 -> LauncherSuspendLambda3(capturedValue as TextView, completion, 17)
        18 -> LauncherSuspendLambda3(capturedValue as IconFactory, label, completion)
        19 -> LauncherSuspendLambda3(capturedValue as BackupReader, completion, 19)
        20 -> LauncherSuspendLambda3(capturedValue as CloseAppAnimationView, completion, 20)
        21 -> LauncherSuspendLambda3(capturedValue as ShareViewModel, completion, 21)
        22 -> LauncherSuspendLambda3(capturedValue as IconCacheRefresher, completion, 22)
        23 -> LauncherSuspendLambda3(capturedValue as ContactsSearch, completion, 23)
        24 -> LauncherSuspendLambda3(capturedValue as AppListScreen, completion, 24)
        25 -> LauncherSuspendLambda3(capturedValue as RestoreActivity, completion, 25)
        26 -> LauncherSuspendLambda3(capturedValue as NetworkClientHolder, completion, 26)
        27 -> LauncherSuspendLambda3(capturedValue as DefaultFavoritesLoader, completion, 27)
        28 -> LauncherSuspendLambda3(capturedValue as ColorSyncModel, completion, 28)
        else -> LauncherSuspendLambda3(capturedValue as View, completion, 29)
    }

    /**
     * Creates a fresh instance so this one's label is never advanced, then starts it with Unit.
     * For block 11 the first run's return is dropped and the suspended marker returned instead.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val lambda = create(completion as Continuation2, scope as CoroutineScope2) as LauncherSuspendLambda3
        if (lambdaIndex == 11) {
            // the collection in this block never completes with a value
            lambda.invokeSuspend(UnitValue.INSTANCE)
            return SuspendMarker.COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(UnitValue.INSTANCE)
    }
}
