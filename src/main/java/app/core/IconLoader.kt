package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.util.exception.ServerConnectionException
import kotlin.Unit

/**
 * One suspend-lambda body shared by several blocks: kind picks the block, and $first, $this_run
 * and $activities hold that block's captured values, whose types depend on kind.
 */
class IconLoader : SuspendLambdaBase, ActionHandler {

    /**
     * Resume state: 0 before the first run, 1 once the block has made its single suspending call.
     * Any other value goes to Failures.illegalState.
     */
    @JvmField
    var label: Int = 0

    // Selects which of the captured blocks this instance runs.
    @JvmField
    val kind: Int

    @JvmField
    val `$first`: Any?

    @JvmField
    val `$activities`: Any?

    @JvmField
    val `$this_run`: Any?

    constructor(
        repository: IconRepository?,
        context: Context?,
        item: FilterItem?,
        completion: Continuation<Unit>?
    ) : super(1, completion) {
        // Fixed to kind 2. The context is stored in $activities and the item in $this_run, which
        // is the slot order invokeSuspend reads for kind 2.
        kind = 2
        `$first` = repository
        `$activities` = context
        `$this_run` = item
    }

    /**
     * General constructor. Callers must place each capture in the slot that kind's branch casts it
     * from, or the casts in invokeSuspend fail.
     */
    constructor(
        first: Any?,
        thisRun: Any?,
        activities: Any?,
        completion: Continuation<Unit>?,
        kind: Int
    ) : super(1, completion) {
        this.kind = kind
        `$first` = first
        `$this_run` = thisRun
        `$activities` = activities
    }

    /**
     * Builds a fresh instance with the same captures and kind for each call, so every run starts
     * at label 0 with its own state and this instance is never resumed.
     */
    override fun invoke(completion: Any?): Any? {
        val kind = kind
        val unit = UnitValue.INSTANCE
        val activities = `$activities`
        val thisRun = `$this_run`
        val first = `$first`
        when (kind) {
            0 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as Map<*, *>?, thisRun as FilterItem?, activities as DialogHost?,
                    continuation, 0
                ).invokeSuspend(unit)
            }
            1 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as IconSourceHolder?, thisRun as String?, activities as ActionHandler?,
                    continuation, 1
                ).invokeSuspend(unit)
            }
            2 -> {
                // The kind-2 constructor takes context before item and stores them back in their
                // own slots, so the swapped argument order here is intended.
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as IconRepository?, activities as Context?, thisRun as FilterItem?,
                    continuation
                ).invokeSuspend(unit)
            }
            3 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as IconRepository?, thisRun as Context?, activities as String?,
                    continuation, 3
                ).invokeSuspend(unit)
            }
            4 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as RouteDispatcher?, thisRun as AppResourceSource?, activities as RouteTemplate?,
                    continuation, 4
                ).invokeSuspend(unit)
            }
            5 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as EntryEditor?, thisRun as Entry?, activities as Entry?,
                    continuation, 5
                ).invokeSuspend(unit)
            }
            6 -> {
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as OfferRepository?, thisRun as ActivityBase?, activities as ExternalLicense?,
                    continuation, 6
                ).invokeSuspend(unit)
            }
            else -> {
                // Any kind outside 0..6 is rebuilt as kind 7, which the else branch of
                // invokeSuspend then treats as the MessageBatcher block.
                val continuation = completion as Continuation<Unit>?
                return IconLoader(
                    first as MessageBatcher?, thisRun as String?, activities as List<*>?,
                    continuation, 7
                ).invokeSuspend(unit)
            }
        }
    }

    /**
     * Returns the block's value, or COROUTINE_SUSPENDED if it suspended. On resume with label 1,
     * result holds the awaited value, or a failure that throwOnFailure rethrows.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        var result = `$result`
        val kind = kind
        var completed: Any? = UnitValue.INSTANCE
        val activities = `$activities`
        val thisRun = `$this_run`
        val first = `$first`
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        var serverRef: ServerRef? = null
        when (kind) {
            0 -> {
                val item = thisRun as FilterItem
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineJvmClasses.throwOnFailure(result)
                } else {
                    CoroutineJvmClasses.throwOnFailure(result)
                    // A cached colour is returned without suspending. A missing key or a null
                    // entry falls through to loading the icon.
                    val cached = (first as Map<*, *>)[item.info.key] as Int?
                    if (cached != null) {
                        return cached
                    }
                    val iconStore = (activities as DialogHost).iconWriter
                    // The label is set before the call so that a resume, which may happen before
                    // writeIcon returns, enters the state-1 branch.
                    this.label = 1
                    result = (iconStore as IconWriter).writeIcon(item, true, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // A null drawable gives a null result rather than a colour.
                val drawable = result as Drawable?
                if (drawable != null) {
                    val color = DrawableColors.KIND_11.dominantColorOf(drawable)
                    return color
                }
                return null
            }

            1 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineJvmClasses.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineJvmClasses.throwOnFailure(result)
                    val dispatcher = DispatcherHolder.dispatcher
                    val task = IconSourceTask(
                        first as IconSourceHolder, thisRun as String,
                        activities as ActionHandler, null, 4
                    )
                    this.label = 1
                    result = ContextSwitcher.runOn(dispatcher, task, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            2 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineJvmClasses.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineJvmClasses.throwOnFailure(result)
                    val repository = first as IconRepository
                    val context = activities as Context
                    val item = thisRun as FilterItem
                    this.label = 1
                    result = IconRepository.loadIcon(repository, context, item, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            3 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineJvmClasses.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineJvmClasses.throwOnFailure(result)
                    val repository = first as IconRepository
                    val context = thisRun as Context
                    val iconName = activities as String
                    this.label = 1
                    result = IconRepository.loadIconByName(repository, context, iconName, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            4 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineJvmClasses.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineJvmClasses.throwOnFailure(result)
                    val routeDispatcher = first as RouteDispatcher
                    val source = thisRun as AppResourceSource
                    val template = activities as RouteTemplate
                    this.label = 1
                    result = routeDispatcher.handleRoute(source, template, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            5 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineJvmClasses.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        completed = null
                    }
                } else {
                    CoroutineJvmClasses.throwOnFailure(result)
                    val editor = first as EntryEditor
                    val edited = thisRun as Entry
                    val current = activities as Entry
                    this.label = 1
                    // The label is set before the lookup. Only the update call can suspend.
                    val id = current.id
                    val store = editor.store
                    var outcome: Any?
                    // Only update when the stored entry is still the one this block started from.
                    if (Equality.areEqual(
                            StoreQueries.findFirst(store, true, false, EntryMatcher(id, 16)) as Entry?,
                            current
                        )
                    ) {
                        // Any update result other than COROUTINE_SUSPENDED is replaced by Unit, so
                        // the block yields Unit whether or not an update ran.
                        outcome = StoreQueries.update(this, store, false, true, EntryUpdate(0, editor, edited))
                        if (outcome !== suspended) {
                            outcome = completed
                        }
                        if (outcome !== suspended) {
                            outcome = completed
                        }
                    } else {
                        // If the stored entry changed or is gone, nothing is written and the block
                        // completes with Unit.
                        outcome = completed
                    }
                    if (outcome === suspended) {
                        completed = suspended
                    }
                }
                return completed
            }

            6 -> {
                val offers = first as OfferRepository
                val state = this.label
                val error: ServerConnectionException
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A ServerConnectionException delivered on resume is caught here and logged
                    // below rather than propagated. Other failures still propagate.
                    try {
                        CoroutineJvmClasses.throwOnFailure(result)
                        return completed
                    } catch (e: ServerConnectionException) {
                        error = e
                    }
                } else {
                    CoroutineJvmClasses.throwOnFailure(result)
                    val failure = (offers.launcherContext as LauncherContext).getFailure()
                    // Only a failure with a non-null message produces a ServerRef. Otherwise no
                    // store listing is opened and the block returns Unit.
                    if (failure != null) {
                        val message = failure.message
                        if (message != null) {
                            serverRef = ServerRef(failure, message)
                        }
                    }
                    if (serverRef == null) {
                        return completed
                    }
                    try {
                        val trialConfig = offers.trialConfig
                        val activity = thisRun as ActivityBase
                        val licenseType = (activities as ExternalLicense).proLicenseType
                        this.label = 1
                        // The return value of openStoreListing is dropped; the block yields Unit
                        // unless the call suspends.
                        if (trialConfig.openStoreListing(activity, serverRef, licenseType, this) === suspended) {
                            completed = suspended
                        }
                        return completed
                    } catch (e: ServerConnectionException) {
                        error = e
                    }
                }
                // Both catch paths end here: the error is logged and the block completes with
                // Unit.
                ErrorLogger.logError(error)
                return completed
            }

            else -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineJvmClasses.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        completed = null
                    }
                } else {
                    CoroutineJvmClasses.throwOnFailure(result)
                    val batcher = first as MessageBatcher
                    val text = thisRun as String
                    val list = activities as List<String>
                    this.label = 1
                    // The result of sendBatch is discarded. The block completes with Unit unless
                    // the call suspends.
                    if (MessageBatcher.sendBatch(batcher, text, list, this) === suspended) {
                        completed = suspended
                    }
                }
                return completed
            }
        }
    }
}
