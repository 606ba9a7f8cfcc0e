/*
 * Runs one of ten launcher coroutine bodies, chosen by switchId: editing a capped selection,
 * loading or rendering icons, enabling calendar events after a permission check, updating
 * icon-pack items, toggling the icon assistant, and flushing a scheduler's task queue. Each body
 * is a resumable state machine. Before each suspending call it stores the next step in label. When
 * that call returns the value held in coroutineSingletons, the body hands it straight back. A
 * later invokeSuspend call with the call's result re-enters the same body at that label. invoke
 * never runs the receiver itself: create builds a fresh copy from first, second, flag and
 * switchId, and invoke starts that copy.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.launch
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import app.core.EQl8yeIwxQadLq
import app.core.Iggxu3NMIiEWlZaeE

/**
 * Suspend lambda shared by several launcher features; [switchId] selects the body that runs.
 * [label] holds the resume point of the body between suspensions.
 */
class LauncherSuspendLambda : SuspendLambdaBase, ContinuationInterface {
    /**
     * General constructor used by bodies 0 and 4. It and the next two constructors store the same
     * four fields and differ only in parameter order, so create can pass each body's inputs in
     * their own order.
     */
    constructor(
        enabled: Boolean,
        target: Any?,
        argument: Any?,
        continuation: Continuation2?,
        switchId: Int,
    ) : super(2, continuation) {
        this.switchId = switchId
        flag = enabled
        first = target
        second = argument
    }

    /**
     * Stores an AppEntry with its Context; create uses the matching argument order for the
     * icon-loading bodies.
     */
    constructor(entry: AppEntry, context: Context, enabled: Boolean, continuation: Continuation2?, switchId: Int) : super(2, continuation) {
        this.switchId = switchId
        first = entry
        second = context
        flag = enabled
    }

    /**
     * Same fields as above, with the boolean between target and argument; create uses this order
     * for bodies 2 and 3.
     */
    constructor(target: Any?, enabled: Boolean, argument: Any?, continuation: Continuation2?, switchId: Int) : super(2, continuation) {
        this.switchId = switchId
        first = target
        flag = enabled
        second = argument
    }

    /**
     * Scheduler body only: switchId is fixed at 5 and flag starts false, because body 5 sets flag
     * itself before reading it.
     */
    constructor(schedulerConfig: SchedulerConfig, callArgs: CallArgs, continuation: Continuation2?) : super(2, continuation) {
        this.switchId = 5
        first = schedulerConfig
        second = callArgs
    }

    /**
     * obj is the value the pending suspending call resumed with, or the start value passed by
     * invoke. Every path hands obj to Preconditions.throwIfFailed before reading it. A label the
     * body does not expect is reported through StateChecks.checkState, and null is returned.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        val switchId = this.switchId
        // unitResult is what bodies return when they finish with no value of their own.
        var unitResult: Any? = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG
        val target = first
        // A suspending call whose result is identical to this object has suspended, so the body
        // must return it unchanged and wait to be resumed.
        var coroutineSingletons: Any? = EQl8yeIwxQadLq.COROUTINE_SUSPENDED
        val argument = second
        when (switchId) {
            0 -> {
                // Adds or removes an item from the selection (at most five items after confirmation).
                val activityDatabase = target as ActivityDatabase
                val selectionState = activityDatabase.selectionState
                val itemChangeCallback = activityDatabase.itemChangeCallback
                val dialogHelper = activityDatabase.dialogHelper
                val selectedItems = activityDatabase.selectedItems
                val entry = argument as AppEntry
                // Label 0 is the first run, label 1 resumes after the confirmation dialog, and
                // label 2 returns unitResult at once.
                val state = this.label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            Preconditions.throwIfFailed(obj)
                            return unitResult
                        }
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwIfFailed(obj)
                    result = obj
                } else {
                    Preconditions.throwIfFailed(obj)
                    // With flag false the item is removed at once and no dialog is shown. For
                    // example, removing the only selected item leaves the list empty, so
                    // currentSelectionState becomes null before listeners are notified.
                    if (!flag) {
                        val item = entry as SelectableItem
                        selectedItems.remove(item)
                        activityDatabase.updateItem(item, itemChangeCallback)
                        activityDatabase.currentSelectionState = if (selectedItems.isEmpty()) null else selectionState
                        activityDatabase.notifySelectionChanged()
                        return unitResult
                    }
                    val item = entry as SelectableItem
                    this.label = 1
                    // confirmSelection may suspend; its DialogResult then arrives through obj at
                    // label 1.
                    result = dialogHelper.confirmSelection(item, this)
                    if (result === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // Any result other than POSITIVE, including a dismissed dialog, leaves the
                // selection unchanged.
                if ((result as DialogResult) != DialogResult.POSITIVE) {
                    return unitResult
                }
                val item = entry as SelectableItem
                this.label = 2
                // The cap is checked after confirmation. With five items already selected, nothing
                // is added and DatabaseTask(20) is posted to the dialog host. With four, the item
                // is added, making five.
                if (5 <= selectedItems.size) {
                    UiActions.post(dialogHelper.host, DatabaseTask(20))
                } else {
                    selectedItems.add(item)
                    activityDatabase.updateItem(item, itemChangeCallback)
                    activityDatabase.currentSelectionState = if (selectedItems.isEmpty()) null else selectionState
                    activityDatabase.notifySelectionChanged()
                }
                if (unitResult !== coroutineSingletons) {
                    return unitResult
                }
                unitResult = coroutineSingletons
                return unitResult
            }
            1 -> {
                // Body 1 loads a drawable for the icon source and, when one is found, renders it
                // with the holder's shape, key and options.
                val iconSourceHolder = target as IconSourceHolder
                val state = this.label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwIfFailed(obj)
                    result = obj
                } else {
                    Preconditions.throwIfFailed(obj)
                    val context = argument as Context
                    val enabled = flag
                    this.label = 1
                    result = IconSourceHolder.loadDrawable(iconSourceHolder, context, enabled, this)
                    if (result === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // A null drawable from loadDrawable yields null, and nothing is rendered.
                val drawable = result as Drawable?
                if (drawable != null) {
                    val renderer = (iconSourceHolder.iconLoader as DefaultIconLoader).getIconRenderer()
                    val iconShape = iconSourceHolder.iconShape
                    val iconKey = iconSourceHolder.iconKey
                    val iconOptions = iconSourceHolder.iconOptions
                    return (renderer as AdaptiveIconRenderer).createIcon(drawable, iconShape, iconKey, iconOptions)
                }
                return null
            }
            2 -> {
                // Enables calendar events once the calendar permission is granted.
                val shareTarget = target as ScopeHolder
                val state = this.label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwIfFailed(obj)
                    result = obj
                } else {
                    Preconditions.throwIfFailed(obj)
                    // The READ_CALENDAR check runs through callSuspending and may suspend; its
                    // Boolean result comes back at label 1.
                    val permissionRequester = shareTarget.permissions
                    this.label = 1
                    result = callSuspending(this) {
                        (permissionRequester as PermissionRequester).checkPermission("android.permission.READ_CALENDAR")
                    }
                    if (result === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // A denied permission changes nothing. When granted with flag true, the preference
                // write is skipped, but the onboarding flag is still set and the target still
                // refreshed.
                if (result as Boolean) {
                    if (!flag) {
                        PreferenceUtils.putBoolean(
                            (shareTarget.onboarding as OnboardingController).preferences,
                            "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
                            true,
                        )
                    }
                    (shareTarget.onboarding as OnboardingController).setFlag(true, 1L)
                    (argument as ToggleTarget).refresh()
                }
                return unitResult
            }
            3 -> {
                // Body 3 runs an item update for the given collection inside a database
                // transaction, then reloads the manager unless flag is set.
                val downloadManager = target as IconPackDownloadManager
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            Preconditions.throwIfFailed(obj)
                            return unitResult
                        }
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwIfFailed(obj)
                } else {
                    Preconditions.throwIfFailed(obj)
                    // Two lazily created DownloadLambda values, with modes 0 and 1, are handed to
                    // the update block, so each is only built if the block asks for it.
                    val firstLazy = LazyFactory.create(3, DownloadLambda(downloadManager, 0))
                    val secondLazy = LazyFactory.create(3, DownloadLambda(downloadManager, 1))
                    val itemDao = (downloadManager.databaseProvider as DatabaseProvider).getItemDao()
                    val transactionRunner = downloadManager.transactionRunner
                    val collection = argument as Collection<*>
                    val enabled = flag
                    // The block receives the collection, flag, the manager, its item DAO and both
                    // lazies. No result is read back, so resuming at label 1 only continues to the
                    // flag check.
                    val updateBlock = ItemUpdateBlock(collection, enabled, downloadManager, itemDao, firstLazy, secondLazy)
                    this.label = 1
                    if ((transactionRunner as DatabaseTransactionRunner).runInTransaction(2, updateBlock, this) === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // With flag true the body ends after the transaction. With flag false,
                // reload(false) runs next and may suspend, with label 2 as its resume point.
                if (flag) {
                    return unitResult
                }
                this.label = 2
                if (downloadManager.reload(false, this) !== coroutineSingletons) {
                    return unitResult
                }
                unitResult = coroutineSingletons
                return unitResult
            }
            4 -> {
                // Turns the icon assistant on or off and stores the time it was enabled.
                val assistantManager = target as IconPackDownloadManager
                // resources and catalog are read from the manager and cast for their roles here:
                // an OnboardingController to notify, and a permission holder to check.
                val changeListener = assistantManager.resources
                val preferences: SharedPreferences = assistantManager.sharedPrefs
                val state = this.label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            Preconditions.throwIfFailed(obj)
                            return unitResult
                        }
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwIfFailed(obj)
                    result = obj
                } else {
                    Preconditions.throwIfFailed(obj)
                    // Turning off writes false, removes the enable date in the same editor and
                    // notifies onboarding. It never suspends, so it returns on the first run.
                    if (!flag) {
                        val editor = preferences.edit()
                        editor.putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)
                        editor.remove("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE")
                        editor.apply()
                        (changeListener as OnboardingController).setFlag(true, 32768L)
                        return unitResult
                    }
                    val permissionManager = assistantManager.catalog
                    this.label = 1
                    // If PERMISSION_APP_CATEGORIZATION is already stored as true, result is true
                    // without suspending. Otherwise the ICON_ASSISTANT permission check runs
                    // through callSuspending and may resume at label 1.
                    result = if (!permissionManager.preferences.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)) {
                        callSuspending(this) { permissionManager.isPermissionGranted(PermissionLevel.ICON_ASSISTANT) }
                    } else {
                        true
                    }
                    if (result === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // Without permission, the enabled preference and date are left untouched and
                // nothing is scheduled.
                if (!(result as Boolean)) {
                    return unitResult
                }
                val editor = preferences.edit()
                editor.putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true)
                // The enable time is stored in epoch milliseconds from System.currentTimeMillis.
                editor.putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", System.currentTimeMillis())
                editor.apply()
                // The choices made from now on are sent once they are six hours old (the upload's window,
                // CustomIconUploadCoroutine) by the upload worker, under its one-time work name.
                val koin = org.koin.core.context.GlobalContext.get()
                // The work is enqueued in a separate coroutine on AppScope, so this body does not
                // wait for scheduling. REPLACE swaps out any pending work under the same name.
                koin.get<AppScope>().launch {
                    (koin.get<TransitionSpecs>() as BackgroundWorkScheduler).enqueueUniqueOneTimeWork(WorkName.ICON_UPLOAD_ONE_TIME,
                        androidx.work.OneTimeWorkRequest.Builder(dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker::class.java)
                            .setInitialDelay(6, java.util.concurrent.TimeUnit.HOURS).build(), androidx.work.ExistingWorkPolicy.REPLACE)
                }
                (changeListener as OnboardingController).setFlag(true, 32768L)
                val assistantTarget = argument as SearchScreen
                // The apply mode depends on whether the user preferences allow autocorrection:
                // autocorrect-and-restore if so, otherwise auto-restore only.
                val mode = if ((assistantManager.userPrefs as PackLoaderImpl).canAutocorrect()) {
                    IconPackApplyMode.IA_AUTOCORRECT_AND_RESTORE
                } else {
                    IconPackApplyMode.IA_AUTO_RESTORE
                }
                this.label = 2
                // applyIconPack runs through callSuspending. If it suspends, resumption at label 2
                // just returns unitResult.
                if (callSuspending(this) { assistantManager.applyIconPack(assistantTarget, mode) } !== coroutineSingletons) {
                    return unitResult
                }
                unitResult = coroutineSingletons
                return unitResult
            }
            5 -> {
                // Body 5 asks the update checker for a Boolean. If true, it runs
                // SchedulerUpdateBlock on the background dispatcher. In every case it then flushes
                // the task queue and calls run on the CallArgs.
                val schedulerConfig = target as SchedulerConfig
                val state = this.label
                val enabled: Boolean
                // Resuming at label 2 means the background block finished. The checker's result is
                // restored from flag because local variables do not survive the suspension.
                if (state == 2) {
                    enabled = flag
                    Preconditions.throwIfFailed(obj)
                } else {
                    val result: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 3) {
                                Preconditions.throwIfFailed(obj)
                                (argument as CallArgs).run()
                                return unitResult
                            }
                            StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Preconditions.throwIfFailed(obj)
                        result = obj
                    } else {
                        Preconditions.throwIfFailed(obj)
                        val updateChecker = schedulerConfig.updateChecker
                        this.label = 1
                        // checkDefault is called with this continuation and 12, and may suspend;
                        // its Boolean returns at label 1.
                        result = UpdateChecker.checkDefault(updateChecker, this, 12)
                        if (result === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    enabled = result as Boolean
                    // A false result skips the background block and goes straight to the flush.
                    if (enabled) {
                        // The flag keeps the result across the suspension below.
                        flag = enabled
                        this.label = 2
                        val schedulerCompanion = SchedulerConfig.Companion
                        val primaryDispatcher = PrimaryDispatchers.dispatcher
                        // runWith switches to the background dispatcher for the update block,
                        // passing this continuation so the body resumes at label 2.
                        val contextResult = CoroutineHelpers.runWith(
                            BackgroundDispatchers.dispatcher,
                            SchedulerUpdateBlock(schedulerConfig, null),
                            this,
                        )
                        if ((if (contextResult !== coroutineSingletons) unitResult else contextResult) === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                }
                // The flush follows both the skipped and the completed update block, so run is
                // reached on either path.
                val taskQueue = schedulerConfig.taskQueue
                flag = enabled
                this.label = 3
                // run (the flow going on) happens exactly once: here when the flush completes at once, or at label
                // 3 when it resumes.
                if ((taskQueue as DefaultTaskQueue).flush(this) === coroutineSingletons) {
                    return coroutineSingletons
                }
                (argument as CallArgs).run()
                return unitResult
            }
            6 -> {
                // Body 6 first asks the search target's icon provider for a drawable. A prepared
                // drawable is wrapped directly; any other is replaced by a full icon load.
                val searchTarget = target as SearchTarget
                val state = this.label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            Preconditions.throwIfFailed(obj)
                            return obj as Drawable?
                        }
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwIfFailed(obj)
                    result = obj
                } else {
                    Preconditions.throwIfFailed(obj)
                    val iconProvider = searchTarget.iconProvider
                    val context = argument as Context
                    this.label = 1
                    result = iconProvider.invoke(context, this)
                    if (result === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // A null drawable from the provider ends the body with null, and no second load
                // happens.
                val drawable = result as Drawable? ?: return null
                val isPrepared = drawable is PreparedIconDrawable
                val iconLoader = searchTarget.iconLoader
                // For example, a PreparedIconDrawable returns at once from wrapIcon with the
                // target's configured shape, false and 4, without a second suspension.
                if (isPrepared) {
                    return IconRenderer.wrapIcon(
                        (iconLoader as DefaultIconLoader).getIconRenderer(),
                        drawable,
                        searchTarget.iconConfig.shape,
                        false,
                        4,
                    )
                }
                val context = argument as Context
                // Other drawables are discarded, and IconLoader.loadIcon runs with a transform
                // lambda and flag. Its result is returned either here or at label 2.
                val iconTransform = IconTransformLambda(1, 5, null)
                val enabled = flag
                this.label = 2
                val loaded = IconLoader.loadIcon(iconLoader, context, searchTarget, iconTransform, enabled, this)
                if (loaded === coroutineSingletons) {
                    return coroutineSingletons
                }
                return loaded as Drawable?
            }
            7 -> {
                // Bodies 7, 8 and the default body share one shape: a single loadIcon call whose
                // result, including a suspension, is returned directly. They differ only in the
                // entry type and the icon lambda passed.
                val state = this.label
                var result: Any?
                if (state != 0) {
                    if (state == 1) {
                        Preconditions.throwIfFailed(obj)
                        result = obj
                    } else {
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions.throwIfFailed(obj)
                    val entry: AppEntry = target as AppShortcutItem
                    val itemType = AppShortcutItem.DEFAULT_FLAG
                    val iconLoader = entry.iconLoader
                    val context = argument as Context
                    // The shortcut body builds LauncherActionCoroutine2 with 12, whereas body 8
                    // uses 13.
                    val iconLambda = LauncherActionCoroutine2(entry, null, 12)
                    val enabled = flag
                    this.label = 1
                    result = IconLoader.loadIcon(iconLoader, context, entry, iconLambda, enabled, this)
                    if (result === coroutineSingletons) {
                        result = coroutineSingletons
                    }
                }
                return result
            }
            8 -> {
                val state = this.label
                var result: Any?
                if (state != 0) {
                    if (state == 1) {
                        Preconditions.throwIfFailed(obj)
                        result = obj
                    } else {
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions.throwIfFailed(obj)
                    // Body 8 casts target to AppLoadEntry; otherwise it mirrors body 7.
                    val entry: AppEntry = target as AppLoadEntry
                    val iconLoader = entry.iconLoader
                    val context = argument as Context
                    val iconLambda = LauncherActionCoroutine2(entry, null, 13)
                    val enabled = flag
                    this.label = 1
                    result = IconLoader.loadIcon(iconLoader, context, entry, iconLambda, enabled, this)
                    if (result === coroutineSingletons) {
                        result = coroutineSingletons
                    }
                }
                return result
            }
            else -> {
                // The default body serves switchId 9 and any other value not matched above. Its
                // lambda also captures the Context.
                val state = this.label
                var result: Any?
                if (state != 0) {
                    if (state == 1) {
                        Preconditions.throwIfFailed(obj)
                        result = obj
                    } else {
                        StateChecks.checkState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions.throwIfFailed(obj)
                    val entry: AppEntry = target as FolderEntry
                    val folderCompanion = FolderEntry.Companion
                    val iconLoader = entry.iconLoader
                    val context = argument as Context
                    val iconLambda = ContextIconLambda(entry, context, null, 12)
                    val enabled = flag
                    this.label = 1
                    result = IconLoader.loadIcon(iconLoader, context, entry, iconLambda, enabled, this)
                    if (result === coroutineSingletons) {
                        result = coroutineSingletons
                    }
                }
                return result
            }
        }
    }

    /**
     * Starts a body: it casts the scope, builds a new instance through create, and runs it from
     * label 0 with the Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG value as obj, returning the
     * body's result or its suspension.
     */
    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        val obj = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG
        val scope = coroutineScope as CoroutineScope2?
        val continuation2 = create(continuation as Continuation2, scope) as LauncherSuspendLambda
        return continuation2.invokeSuspend(obj)
    }

    /**
     * Copies this instance's inputs into a new one bound to the given continuation. Each branch
     * casts first and second to the types its body expects, so a wrong input type fails here,
     * before the body runs. Any unmatched switchId becomes 9, which still runs the default body.
     */
    override fun create(continuation: Continuation2, obj: Any?): Continuation2 {
        val argument = second
        val target = first
        when (switchId) {
            0 -> return LauncherSuspendLambda(flag, target as ActivityDatabase, argument as AppEntry, continuation, 0)
            1 -> return LauncherSuspendLambda(target as IconSourceHolder, argument as Context, flag, continuation, 1)
            2 -> return LauncherSuspendLambda(target as ScopeHolder, flag, argument as ToggleTarget, continuation, 2)
            3 -> return LauncherSuspendLambda(target as IconPackDownloadManager, flag, argument as Collection<*>, continuation, 3)
            4 -> return LauncherSuspendLambda(flag, target as IconPackDownloadManager, argument as SearchScreen, continuation, 4)
            5 -> return LauncherSuspendLambda(target as SchedulerConfig, argument as CallArgs, continuation)
            6 -> return LauncherSuspendLambda(target as SearchTarget, argument as Context, flag, continuation, 6)
            7 -> return LauncherSuspendLambda(target as AppShortcutItem, argument as Context, flag, continuation, 7)
            8 -> return LauncherSuspendLambda(target as AppLoadEntry, argument as Context, flag, continuation, 8)
            else -> return LauncherSuspendLambda(target as FolderEntry, argument as Context, flag, continuation, 9)
        }
    }

    /**
     * first and second hold the body's two inputs, such as a target object with its Context,
     * collection or entry.
     */
    val first: Any?
    val second: Any?
    var flag: Boolean = false
    /**
     * 0 on a fresh instance. Each body sets it just before a call that can suspend.
     */
    var label: Int = 0
    /**
     * Fixed at construction and copied by create, so a resumed instance always re-enters the same
     * body.
     */
    val switchId: Int
}
