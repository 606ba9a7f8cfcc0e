/*
 * Runs many small suspend bodies through one class, choosing the body by a fixed index. The bodies
 * save purchases, wait out a throttle, load offers and shortcuts, build suggestion lists, fetch
 * fonts, reorder lists, animate and scroll views, request permissions, import data and send
 * messages. invoke casts its first argument, calls create to build a fresh instance with the same
 * index and captured value, then starts that instance with invokeSuspend(Unit). Each body is a
 * small state machine over label: 0 runs from the top. Higher values resume after a suspending
 * call that returned COROUTINE_SUSPENDED. receiver either carries the argument from invoke or
 * keeps a local alive across a suspension.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.datastore.preferences.core.Preferences
import dralalio.launcher.niagarald.ProStatusProvider
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.text.RemoteFontSource
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.VeException
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut
import app.core.AppDispatchers as WorkerPools
import app.core.SharedStateFlow as EventStream

/**
 * Several suspend lambda bodies sharing one class; [resumeIndex] selects the body,
 * [label] holds the state of the running body.
 */
class HomeLaunchCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Starts at 0 on each new instance. A body sets it just before each suspending call, so the
     * next invokeSuspend picks up after that call. Labels 1, 2 or 3 pass the callee's outcome in
     * result. A label a body does not expect reaches Errors.illegalState.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and read by invokeSuspend, create and invoke. Values 0 to 28 pick
     * their own bodies; any other value runs the stream-forwarding body, and create gives that
     * body index 29.
     */
    @JvmField
    val resumeIndex: Int

    /**
     * Holds the body's captured value; each body casts it to the type it needs, such as a model, a
     * String, a View or a list.
     */
    @JvmField
    val capture: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Leaves receiver null. create then either stores invoke's argument in it (bodies 6, 10, 18,
     * 19, 26) or, for bodies 4, 22, 24 and 27, the body writes a local into it before suspending.
     */
    constructor(capture: Any?, completion: Continuation2?, resumeIndex: Int) : super(2, completion) {
        this.resumeIndex = resumeIndex
        this.capture = capture
    }

    /**
     * Used by create for bodies whose receiver object is already known when the instance is built,
     * so it is copied together with the captured value.
     */
    constructor(receiver: Any?, capture: Any?, completion: Continuation2?, resumeIndex: Int) : super(2, completion) {
        this.resumeIndex = resumeIndex
        this.receiver = receiver
        this.capture = capture
    }

    /**
     * Returns COROUTINE_SUSPENDED when a callee suspended and Unit when a body finishes. Bodies 8
     * and 26 return a computed value instead. On label 0 each body first passes the incoming
     * result through ResultChecks.throwOnFailure, so a failed start value is rethrown before any
     * work runs.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val index = resumeIndex
        // Body 18 replaces this empty list with Sesame app ids only when the bridge is available;
        // body 19 iterates it as is when the bridge is not. Either way, an unavailable bridge
        // leads to an empty emit.
        var fallback: Iterable<*> = EmptyCollections.EMPTY_LIST
        val unit: Any? = UnitValue.INSTANCE
        val captured = capture
        // Compared with ===, never with equals, because the marker is a single shared object.
        val suspended: Any? = CoroutineStates.COROUTINE_SUSPENDED
        // Each branch below is independent and touches only its own receiver and captured value.
        when (index) {
            0 -> {
                // Label 1 means save already suspended and was resumed; only a failure in its
                // result matters then.
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // Reached when invokeSuspend runs with a label the body never set, for
                        // example when resumed without first being invoked.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The receiver must be a PurchaseController, and its store is cast to
                    // DefaultPurchaseStore; the captured record, which may be null, is saved as
                    // is.
                    val store = (receiver as PurchaseController).purchaseStore
                    val record = captured as PurchaseRecord?
                    this.label = 1
                    // label is already 1 here, so a resumption after save lands in the
                    // rethrow-only branch above and then returns Unit.
                    if ((store as DefaultPurchaseStore).save(record, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    // The deadline comes from receiver, and the ProViewModel to unthrottle comes
                    // from capture.
                    ResultChecks.throwOnFailure(result)
                    // The deadline and the current time are put on the same Duration scale. A
                    // deadline 5,000 ms after the epoch, read when the clock shows 4,200 ms, gives
                    // a wait of 800 ms.
                    val deadline = receiver as Duration
                    // Wait for the time left until the stored deadline.
                    val remaining = deadline.plus(
                        -System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                    )
                    // Set before the delay so that resuming after it skips straight to clearing
                    // the throttle.
                    this.label = 1
                    // Once the wait ends, directly or after resumption, execution falls through to
                    // clear throttled on the captured model.
                    if (Delays.delayFor(remaining, this) === suspended) {
                        return suspended
                    }
                }
                (captured as ProViewModel).throttled = false
                // throttled is cleared only after the whole remaining time has passed, on both the
                // direct and the resumed path.
                return unit
            }
            2 -> {
                // The view model comes from receiver; the captured ProRequest, which may be null,
                // is passed along to confirmPurchase.
                val viewModel = receiver as ProViewModel
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The current purchase record is read from the status provider at the moment
                    // the body starts, not when the coroutine was created.
                    val record = (viewModel.statusProvider as ProStatusProvider).current()
                    val token = record?.purchaseToken
                    // A PendingPurchase exists only when there is a record and it carries a
                    // purchase token. Example: a record whose purchaseToken is null yields null
                    // and takes the UI branch.
                    val pending = if (record != null && token != null) PendingPurchase(record, token) else null
                    if (pending != null) {
                        val request = captured as ProRequest?
                        this.label = 1
                        // confirmPurchase is given the view model itself as its first argument
                        // along with the pending purchase and the request.
                        if (ProViewModel.confirmPurchase(viewModel, pending, request, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // With no token to confirm, a ViewModelCoroutine task is posted to the
                        // binding's host through ScreenHost.runOn instead of suspending here.
                        val binding = viewModel.uiBinding
                        val task = ViewModelCoroutine(viewModel, null, 10)
                        ScreenHost.runOn(binding.host, UiBindingAction(28, binding, task))
                    }
                }
                return unit
            }
            3 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Both the model and the event may be null; they are passed unchanged to
                    // handleEvent.
                    val model = receiver as ProPromotionModel?
                    val event = captured as ProEvent?
                    this.label = 1
                    // After handleEvent finishes, directly or through resumption, the body simply
                    // returns Unit.
                    if (ProPromotionModel.handleEvent(model, event, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            4 -> {
                // The model is captured; receiver is free and is used below to keep the model
                // across the load.
                val model = captured as ProPromotionModel
                val state = this.label
                val target: ProPromotionModel
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the model is read back from receiver, where it was stored
                    // before suspending.
                    target = receiver as ProPromotionModel
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The loader is read from the model once; its load result becomes the model's
                    // offer.
                    val loader = model.offerLoader
                    // Stored before the call, because on suspension this instance keeps only
                    // fields, not locals.
                    receiver = model
                    this.label = 1
                    loaded = loader.load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    target = model
                }
                // The offer is assigned before the model registers itself under PRO_PROMOTION, so
                // the registry sees a model whose offer is already loaded.
                target.offer = loaded as OfferDetails?
                model.registry.register(PromotionKind.PRO_PROMOTION, model)
                return unit
            }
            5 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The receiver model and captured list may both be null; applyItems receives
                    // them unchanged.
                    val model = receiver as ItemListModel?
                    val items = captured as ArrayList<*>?
                    this.label = 1
                    // The model is passed as the first argument of applyItems rather than used as
                    // a receiver.
                    if (ItemListModel.applyItems(model, items, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                // The provider is captured; the collector arrives as invoke's argument, which
                // create stores in receiver.
                val provider = captured as RecentUsageProvider
                val collector = receiver as ValueCollector?
                val state = this.label
                val usage: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    usage = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = provider.usageStore
                    // Stored again so the collector survives the suspension of queryRecent.
                    receiver = collector
                    this.label = 1
                    // The usage store is queried with the arguments shown; the query's result is
                    // read below through UsageResult.items().
                    usage = UsageStore.queryRecent(store, 259200000L, null, 5, this, 2)
                    if (usage === suspended) {
                        return suspended
                    }
                }
                // Items whose isHidden() is true are left out. Example: three suggested apps with
                // one hidden give two entries.
                val items: Iterable<*> = (usage as UsageResult).items()
                val visible = ArrayList<Any?>()
                for (item in items) {
                    if (!(item as SuggestedApp).isHidden()) {
                        visible.add(item)
                    }
                }
                // The capacity comes from sizeOrDefault on the filtered list, with 10 as its
                // default.
                val entries = ArrayList<Any?>(CollectionUtils.sizeOrDefault(visible, 10))
                for (item in visible) {
                    // Each entry is built with the provider's current context, which may be null.
                    val context: Context? = provider.context
                    entries.add(SuggestionEntry(context, item as SuggestedApp, 4, 1))
                }
                // Cleared before the emit so the collector is no longer referenced by this
                // instance while emit is pending.
                receiver = null
                // A resumption with label 2 only rethrows a failed emit and then ends the body.
                this.label = 2
                return if (collector!!.emit(entries, this) === suspended) suspended else unit
            }
            7 -> {
                // All arguments of launch except the captured view and the record are read from
                // the flow's fields.
                val flow = receiver as ProPurchaseFlow
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val launcher = flow.purchaseLauncher
                    val activity: PurchaseProActivity? = flow.activity
                    val view = captured as View?
                    val option = flow.option
                    val exception: VeException? = flow.exception
                    // The purchase record is the status provider's current value when the body
                    // starts; null is passed in the sixth argument position.
                    val record = (flow.statusProvider as ProStatusProvider).current()
                    val tracker = flow.tracker
                    val errorHandler = flow.errorHandler
                    this.label = 1
                    // The launcher receives this instance as its continuation; when launch
                    // completes without suspending, the body ends with Unit.
                    if (launcher.launch(activity, view, option, exception, record, null, tracker, errorHandler, this)
                        === suspended
                    ) {
                        return suspended
                    }
                }
                return unit
            }
            8 -> {
                val state = this.label
                val downloaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // After resumption the fetch outcome arrives wrapped in a ResultBox, and its
                    // value is unwrapped here.
                    downloaded = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The font source must be a RemoteFontSource; the captured font may be null.
                    val source = (receiver as FontCacheLoader).source
                    val font = captured as RemoteFont?
                    this.label = 1
                    downloaded = (source as RemoteFontSource).fetch(font, this)
                    if (downloaded === suspended) {
                        return suspended
                    }
                }
                // A failed fetch outcome is rethrown here; otherwise the body returns the
                // downloaded value to its caller instead of Unit.
                ResultChecks.throwOnFailure(downloaded)
                return downloaded
            }
            9 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // OrderChange carries the positions and the items; the captured ListEditor
                    // supplies the store.
                    val change = receiver as OrderChange
                    // A move to the same position does no store work. Example: moving from
                    // position 3 to position 3 skips reorder and returns Unit.
                    if (change.fromPosition != change.toPosition) {
                        val editor = captured as ListEditor
                        val store = editor.store
                        val items = change.items
                        // The callback gets both the editor and the change, so it can act on the
                        // reorder outcome with the full move.
                        val callback = StoreCallback(17, editor, change)
                        this.label = 1
                        // The store must be a DefaultItemStore; when the reorder returns without
                        // suspending, the body ends with Unit.
                        if ((store as DefaultItemStore).reorder(items, callback, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            10 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The scope is invoke's argument, stored in receiver by create, and it goes to
                    // the handler together with the relay.
                    val scope = receiver as TaskScope?
                    val relay = captured as EventRelay
                    val stream = relay.events.stream
                    // Each collected event goes to this handler, built from the relay and the
                    // scope.
                    val handler = EventHandler(14, relay, scope)
                    this.label = 1
                    // Collecting never completes normally.
                    EventStream.collectAll(stream, handler, this)
                    // The body hands back the suspension marker whatever collectAll returns, so
                    // the caller keeps waiting.
                    return suspended
                }
                // Only a resumption with label 1 ends the body here, after any failure in the
                // result has been rethrown.
                return unit
            }
            11 -> {
                // LongClickHandler passes its shared holder, whose element is the overlay view.
                val holder = receiver as SettingsHolder
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The overlay fades to zero alpha and shrinks to 0.8 scale on both axes over
                    // 250 ms with the FADE_OUT interpolator.
                    val animator: ViewPropertyAnimator? = (holder.current as View).animate().alpha(0.0f)
                        .setInterpolator(Interpolators.FADE_OUT)
                        .setDuration(250L).scaleX(0.8f).scaleY(0.8f)
                    this.label = 1
                    // The body waits for the animation to finish before touching the view
                    // hierarchy.
                    if (AnimatorAwait.await(animator, this) === suspended) {
                        return suspended
                    }
                }
                // The view is removed from HomeActivity's overlay container only after the fade;
                // the container must be non-null here, or !! throws.
                val group: ViewGroup? = (captured as HomeActivity).overlayContainer
                group!!.removeView(holder.current as View)
                return unit
            }
            12 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val request = receiver as ScrollRequest
                    // A reversed request flips both axes. Example: an offset of (10, -4) becomes
                    // (-10, 4).
                    val direction = if (request.reversed) -1.0f else 1.0f
                    val scroller = (captured as ScrollController).scroller
                    val offset = request.offset
                    // The offset packs two floats; scale both and pack them again.
                    val x = Float.fromBits((offset shr 32).toInt()) * direction
                    // The low 32 bits hold y; masking with 0xffffffff keeps the sign bit of x out
                    // of y.
                    val y = Float.fromBits((offset and 0xffffffffL).toInt()) * direction
                    // The masks keep y's bits from spreading into the high half when its float
                    // bits are negative.
                    val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    this.label = 1
                    // The scaled offset goes to scrollBy with false; after it completes, the body
                    // returns Unit.
                    if (scroller.scrollBy(scaled, false, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            13 -> {
                // The model is invoke's receiver; the captured query String may be null.
                val model = receiver as QueryModel
                val state = this.label
                val stream: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    stream = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val engine = model.engine
                    val query = captured as String?
                    this.label = 1
                    // The engine must be non-null or !! throws; search returns a ValueStream,
                    // either directly or through the resumed result.
                    stream = engine!!.search(query, this)
                    if (stream === suspended) {
                        return suspended
                    }
                }
                val values = stream as ValueStream
                // The StreamCollector delivers each value from the search stream into the model.
                val collector = StreamCollector(12, model)
                // Label 2 marks the collect step, so a resumption only rethrows a failure and
                // ends.
                this.label = 2
                return if (values.collect(collector, this) === suspended) suspended else unit
            }
            14 -> {
                // SettingsSuspendLambda passes the search settings' ChannelHolder: its scope is the
                // screen host.
                val settings = receiver as ChannelHolder
                // The host is read before any suspension and is used only after the permission
                // answer.
                val host = settings.scope
                val state = this.label
                val granted: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // On resumption the permission answer comes in as result and is cast to
                    // Boolean below.
                    granted = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val permissions = settings.permissions
                    this.label = 1
                    // READ_CONTACTS is requested through the DefaultPermissionChecker; its Boolean
                    // answer decides whether anything changes.
                    granted = (permissions as DefaultPermissionChecker).request("android.permission.READ_CONTACTS", this)
                    if (granted === suspended) {
                        return suspended
                    }
                }
                // When permission is denied, nothing is written and the body ends.
                if (granted as Boolean) {
                    val editor: SharedPreferences.Editor = settings.preferences.edit()
                    editor.putBoolean("dralalio.launcher.key.ENABLE_CONTACT_SEARCH", true)
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the call does not block.
                    editor.apply()
                    // The ScreenAction is added to the host right after the contact-search flag is
                    // set.
                    val action = ScreenAction(settings, 0)
                    (host as DefaultScreenHost).addAction(action)
                    val page = (host as DefaultScreenHost).currentPage()
                    // Linking takes place only when the host has a current page; if the panel's
                    // page host has none, linkedState becomes null.
                    if (page != null) {
                        val other = ((captured as PanelController).pageHost as PageHost).currentPage()
                        page.linkedState = other?.state()
                    }
                }
                return unit
            }
            15 -> {
                val state = this.label
                val error: Exception
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The job's exceptions are caught on both paths: on resumption as a failed
                    // result, on the first run as a direct throw.
                    try {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    } catch (e1: Exception) {
                        error = e1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        // The job is the receiver; a non-suspending execute ends the body with
                        // Unit at once.
                        val job = receiver as RefreshJob
                        this.label = 1
                        return if (job.execute(this) === suspended) suspended else unit
                    } catch (e1: Exception) {
                        error = e1
                    }
                }
                // A caught Exception is handed to the owner's errorSink and the body still ends
                // with Unit, so the failure does not reach the caller.
                ErrorReporting.report(error, (captured as RefreshOwner).errorSink)
                return unit
            }
            16 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // TaskDispatcher4 passes the icon pack section: its icon writer resets its item.
                    val section = receiver as IconPackSection
                    // The customizer and the item come from the section; the captured
                    // customization may be null.
                    val customizer = section.suspender
                    val item = section.requestContext
                    val customization = captured as ItemCustomization?
                    this.label = 1
                    // Applied with false as the third argument; when applyCustomization returns
                    // without suspending, the body ends with Unit.
                    val applied = (customizer as DefaultItemCustomizer).applyCustomization(item, customization, false, this)
                    if (applied === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            17 -> {
                // The reference is captured; the edit model is the receiver and supplies the
                // resolver, host, customizer and item.
                val ref = captured as ResourceRef
                val model = receiver as ItemEditModel
                val state = this.label
                val resolved: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    resolved = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val resolver = model.resolver
                    val key = ref.key
                    this.label = 1
                    // The reference's key is resolved first; a null result means no resource was
                    // found.
                    resolved = resolver.resolve(key, this)
                    if (resolved === suspended) {
                        return suspended
                    }
                }
                val resource = resolved as ResolvedResource?
                if (resource == null) {
                    // An unresolved key posts a NotFoundAction for the reference to the host, and
                    // nothing is customized.
                    ScreenHost.runOn(model.host, NotFoundAction(14, ref))
                    return unit
                }
                // The editor is closed before the new customization is applied.
                model.closeEditor()
                val customizer = model.customizer
                val item = model.item
                // The new customization carries only the resolved resource; its second argument is
                // null.
                val customization = ItemCustomization(resource, null)
                // Label 2 covers the apply step; a resumption with it only rethrows a failure.
                this.label = 2
                return if ((customizer as DefaultItemCustomizer).applyCustomization(item, customization, false, this)
                    === suspended
                ) suspended else unit
            }
            18 -> {
                val provider = captured as RecentAppsProvider
                // The collector is invoke's argument, stored in receiver by create.
                val collector = receiver as ValueCollector?
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The pinned list is copied first and later used to exclude apps already
                    // pinned.
                    val pinned: List<*> = (provider.pinnedSource as PinnedItemsModel).pinned.snapshot()
                    val sesame = provider.sesame as DefaultSesameBridge
                    // Without the bridge, fallback stays empty, no ids are resolved and an empty
                    // list is emitted.
                    if (sesame.isAvailable()) {
                        // Sesame's recent apps are requested with 4 as the argument, and each one
                        // is mapped back to a local app id.
                        val recentApps: Iterable<*> = SesameFrontend.getRecentApps(4)
                        // Lookups use the current user's serial number, so ids from other profiles
                        // do not match.
                        val serial = (sesame.currentUser as UserProfile).serialNumber
                        val appIds = ArrayList<Any?>()
                        for (element in recentApps) {
                            val shortcut = element as SesameShortcut
                            val componentName = shortcut.componentName
                            // Component names are stored as flattened strings; a missing or
                            // unparsable one yields null and that app is skipped.
                            val name: ComponentName? =
                                if (componentName != null) ComponentName.unflattenFromString(componentName) else null
                            val appId: Int? = if (name != null) {
                                // A component with no matching row in the app table gives null and
                                // is dropped below.
                                sesame.database.appDao().findAppId(serial, name.packageName, name.className)
                            } else {
                                null
                            }
                            if (appId != null) {
                                appIds.add(appId)
                            }
                        }
                        fallback = appIds
                    }
                    val apps = ArrayList<Any?>()
                    // Ids are resolved through the app index, and pinned or unknown apps are
                    // dropped. Example: ids 7, 9 and 12, where 9 is pinned and 12 is unknown,
                    // leave one app.
                    for (element in fallback) {
                        val id = (element as Number).toInt()
                        var app = (provider.appIndex as AppIndex).findApp(id, true)
                        if (app == null || pinned.contains(app)) {
                            app = null
                        }
                        if (app != null) {
                            apps.add(app)
                        }
                    }
                    // The entries are built from this copy of the filtered list, each with kind 1
                    // and flag 1 as in the constructor call.
                    val copy = ArrayList<Any?>(apps)
                    val entries = ArrayList<Any?>(CollectionUtils.sizeOrDefault(copy, 10))
                    for (app in copy) {
                        val context: Context? = provider.context
                        entries.add(SuggestionEntry(context, app as SuggestedApp, 1, 1))
                    }
                    // Cleared before emitting so the collector is not kept by this instance during
                    // emit.
                    receiver = null
                    this.label = 1
                    if (collector!!.emit(entries, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            19 -> {
                val provider = captured as RecentShortcutsProvider
                // The provider's bridge is cast to SesameShortcutProvider here and to
                // DefaultSesameBridge where it is used.
                val sesame = provider.sesame as SesameShortcutProvider
                val collector = receiver as ValueCollector?
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Recent app shortcuts come from SesameFrontend only when the bridge is
                    // available; otherwise the empty fallback list is iterated.
                    val shortcuts: Iterable<*> = if ((sesame as DefaultSesameBridge).isAvailable()) {
                        SesameFrontend.getRecentAppShortcuts(null, true, 3)
                    } else {
                        fallback
                    }
                    val entries = ArrayList<Any?>()
                    for (element in shortcuts) {
                        val shortcut = element as SesameShortcut
                        // A shortcut that the bridge cannot turn into an item gives null and
                        // produces no entry.
                        val item = (sesame as DefaultSesameBridge).toShortcutItem(shortcut)
                        val entry: SuggestionEntry? = if (item != null) {
                            val context = provider.context as Context
                            SuggestionEntry(context, item, 1, 1)
                        } else {
                            null
                        }
                        if (entry != null) {
                            entries.add(entry)
                        }
                    }
                    // The collector was read into a local above, so clearing receiver does not
                    // affect the emit below.
                    receiver = null
                    this.label = 1
                    if (collector!!.emit(entries, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            20 -> {
                val state = this.label
                val error: IOException
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // An IOException from the update, thrown directly or rethrown from the resumed
                    // result, ends the body with Unit instead of propagating.
                    try {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    } catch (e1: IOException) {
                        error = e1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        // The writer's store gets a transform built from a KeyUpdate for the
                        // captured key, with null as the second argument.
                        val store = (receiver as SettingsWriter).store
                        val key = captured as String?
                        val update = KeyUpdate(key, null, 1)
                        this.label = 1
                        return if (store.update(UpdateTransform(update, null, 2), this) === suspended) suspended else unit
                    } catch (e1: IOException) {
                        error = e1
                    }
                }
                error.toString()
                return unit
            }
            21 -> {
                // The captured parameters feed both messages built below and may be null.
                val params = captured as ArrayList<*>?
                val bridge = receiver as MessageBridge
                @Suppress("UNCHECKED_CAST")
                val pending = bridge.pending as LinkedBlockingDeque<Message>
                val state = this.label
                val services: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    services = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val registry = ServiceRegistry.INSTANCE
                    this.label = 1
                    // The registry's service entries are fetched, possibly suspending; the map
                    // they return decides whether anything is sent.
                    services = registry.entries(this)
                    if (services === suspended) {
                        return suspended
                    }
                }
                // An empty map, or one where no entry's state is active, ends the body without
                // building messages.
                val map = services as Map<*, *>
                // Only deliver the messages while at least one service is active.
                if (map.isNotEmpty() && map.values.any { (it as ServiceEntry).state.isActive() }) {
                    // Two messages are built from the parameters; null ones are removed and the
                    // rest are ordered by SortRule before sending.
                    val messages = CollectionOps.sortedWith(
                        CollectionOps.withoutNulls(
                            CommonUtils.listOfArray(
                                arrayOf(
                                    MessageBridge.buildMessage(bridge, params, 2),
                                    MessageBridge.buildMessage(bridge, params, 1)
                                )
                            )
                        ),
                        SortRule(18)
                    ) as List<*>
                    // Each message is sent through the messenger when one is set; a
                    // RemoteException or a missing messenger leads to queuing on the pending
                    // deque.
                    for (element in messages) {
                        val message = element as Message
                        val messenger = bridge.messenger as Messenger?
                        if (messenger != null) {
                            try {
                                val what = message.what
                                messenger.send(message)
                                continue
                            } catch (e: RemoteException) {
                                val what = message.what
                                // offer returns false when the deque is at capacity; in that case
                                // the message is not queued.
                                if (pending.offer(message)) {
                                    pending.size
                                }
                                continue
                            }
                        }
                        // With no messenger, the message is queued directly; if the deque is full
                        // it is not kept.
                        if (pending.offer(message)) {
                            val what = message.what
                            pending.size
                            continue
                        }
                        val what = message.what
                    }
                }
                return unit
            }
            22 -> {
                val state = this.label
                val editor: PreferencesEditor
                val snapshot: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the editor comes back from receiver, where it was stored
                    // before suspending.
                    editor = receiver as PreferencesEditor
                    ResultChecks.throwOnFailure(result)
                    snapshot = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    editor = captured as PreferencesEditor
                    // Only the first snapshot from the DataStore's data flow is read; later
                    // updates are not observed.
                    val data = editor.dataStore.data
                    receiver = editor
                    this.label = 1
                    snapshot = StreamOps.first(data, this)
                    if (snapshot === suspended) {
                        return suspended
                    }
                }
                val map = (snapshot as Preferences).asMap()
                // A LinkedHashMap copy keeps the snapshot's key order and detaches it from the
                // Preferences object.
                val copy = LinkedHashMap(map)
                // The copy is wrapped with true as the second argument and applied to the editor.
                PreferencesEditor.applySnapshot(editor, PreferenceMap(copy, true))
                return unit
            }
            23 -> {
                val model = receiver as ImportModel
                val errorHandler = model.errorHandler
                val state = this.label
                val applied: Any?
                if (state == 0 || state == 1) {
                    val loaded: Any?
                    if (state != 0) {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val picker = model.picker
                        val source = SourceStream(picker, 2)
                        this.label = 1
                        // Only the first value of the picker's source stream is taken, boxed in a
                        // ResultBox.
                        loaded = StreamOps.first(source, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    val value = (loaded as ResultBox).value
                    // A failed pick is reported to the error handler and stops the body before
                    // onLoaded runs.
                    val failure = Results.failureOf(value)
                    if (failure != null) {
                        ErrorReporting.report(errorHandler, failure as Exception)
                        return unit
                    }
                    // The listener is told about the loaded data before the import starts, so it
                    // sees the data even if the import later fails.
                    val data = value as ImportData?
                    (captured as ImportListener).onLoaded(data)
                    val importer = model.importer
                    this.label = 2
                    // The import result, whether returned directly or after resumption, is passed
                    // to ResultDelivery with the model's error handler.
                    applied = (importer as DefaultImporter).importData(data, this)
                    if (applied === suspended) {
                        return suspended
                    }
                } else if (state == 2) {
                    ResultChecks.throwOnFailure(result)
                    // After resumption the import result arrives boxed, and its value is unwrapped
                    // here.
                    applied = (result as ResultBox).value
                } else if (state == 3) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Label 3 marks the delivery step; a resumption with it only rethrows a failure.
                this.label = 3
                return if (ResultDelivery.deliver(applied, errorHandler, null, this) === suspended) suspended else unit
            }
            24 -> {
                val model = captured as ShortcutPickerModel
                val state = this.label
                val target: ShortcutPickerModel
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = receiver as ShortcutPickerModel
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The shortcut list is built on the BACKGROUND pool; the body resumes with the
                    // list when the task finishes.
                    val dispatcher = WorkerPools.BACKGROUND
                    val task = ShortcutLoadTask(model, null, 1)
                    // The model is kept in receiver so the entries can be assigned after the
                    // switch resumes.
                    receiver = model
                    this.label = 1
                    loaded = ContextSwitch.runWith(dispatcher, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    target = model
                }
                // Entries are replaced before refresh(), so the refresh sees the new list; a null
                // result clears them.
                target.entries = loaded as List<*>?
                model.refresh()
                return unit
            }
            25 -> {
                val model = receiver as ShortcutPickerModel
                val state = this.label
                val created: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Exceptions from a suspended createShortcut reach this code through the
                    // resumed result and are handled the same as direct ones.
                    try {
                        ResultChecks.throwOnFailure(result)
                        created = result
                    } catch (e: UserCanceledShortcutCreationException) {
                        return unit
                    } catch (e: ShortcutCreationException) {
                        ErrorReporting.report(model.errorHandler, e)
                        return unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        // The factory, the target's item and the model's options are read at the
                        // start, before createShortcut runs.
                        val factory = model.shortcutFactory
                        val item = (captured as ShortcutTarget).item
                        val options = model.options
                        this.label = 1
                        created = (factory as DefaultShortcutFactory).createShortcut(item, options, this)
                        if (created === suspended) {
                            return suspended
                        }
                    } catch (e: UserCanceledShortcutCreationException) {
                        return unit
                    } catch (e: ShortcutCreationException) {
                        ErrorReporting.report(model.errorHandler, e)
                        return unit
                    }
                }
                try {
                    // A null shortcut is still delivered together with the model's requestCode.
                    val shortcut = created as CreatedShortcut?
                    model.resultSink().deliver(shortcut, model.requestCode)
                    return unit
                } catch (e: UserCanceledShortcutCreationException) {
                    return unit
                } catch (e: ShortcutCreationException) {
                    ErrorReporting.report(model.errorHandler, e)
                    return unit
                }
            }
            26 -> {
                // The source is invoke's argument, stored by create; it must be non-null when
                // lookup runs.
                val source = receiver as TextSource?
                val state = this.label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val text = captured as String?
                    receiver = null
                    this.label = 1
                    // The lookup runs without suspending, and its result, possibly null, becomes
                    // the body's return value.
                    val found: LookupResult? = source!!.lookup(text)
                    outcome = found
                }
                // This body returns the lookup result instead of Unit.
                return outcome
            }
            27 -> {
                // The worker holds the handler, the channel, the scope and the shared
                // AtomicInteger counter that ends the loop.
                val worker = captured as ChannelWorker
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // Label 1 means receive suspended; the resumed result is the received
                        // item, and the handler comes back from receiver.
                        val handler: TwoArgFunction = receiver as ItemHandler
                        ResultChecks.throwOnFailure(result)
                        receiver = null
                        this.label = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // One decrement per handled item; reaching zero ends the body. Example: a
                    // counter of 2 ends after the second item.
                    if (((worker.counter as SharedCounter).value as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The counter must be positive before any item is taken; zero or less fails
                    // with "Check failed.".
                    if (((worker.counter as SharedCounter).value as AtomicInteger).get() <= 0) {
                        Errors.illegalState("Check failed.")
                        return null
                    }
                }
                // Hand items from the channel to the handler until the shared counter runs out.
                while (true) {
                    // The scope's job is checked before each receive, so a cancelled scope stops
                    // the loop.
                    JobChecks.ensureActive((worker.scope as TaskScope).scopeContext())
                    val handler: TwoArgFunction = worker.handler as ItemHandler
                    val channel = worker.channel as ItemChannel
                    receiver = handler
                    this.label = 1
                    // label 1 and receiver = handler are set first, so a suspended receive resumes
                    // in the label 1 branch with the handler.
                    val item = ItemChannel.receive(channel, this)
                    if (item === suspended) {
                        // When either call suspends, the loop breaks and the body returns the
                        // suspension marker.
                        break
                    }
                    // Cleared before the handler runs; label 2 then resumes straight into the
                    // decrement.
                    receiver = null
                    this.label = 2
                    if (handler.invoke(item, this) === suspended) {
                        break
                    }
                    // The counter is read from the worker each time, so decrements made through
                    // other references to it also count here.
                    if (((worker.counter as SharedCounter).value as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                }
                // Reached only through the breaks above, when receive or the handler has
                // suspended.
                return suspended
            }
            28 -> {
                // OptionClickListener's negative button passes the dialog's ToggleTarget; its
                // builder's options hold the negative button's SuspendFunction3 click handler that takes it.
                val panel = receiver as ToggleTarget
                // The options supply both the optional click handler and the negativeDismiss flag.
                val options = panel.options
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Without a negative listener, no click handler runs and only the dismiss flag
                    // is checked.
                    val clickHandler = options.negativeListener
                    if (clickHandler != null) {
                        val view = captured as View?
                        this.label = 1
                        if (clickHandler.invoke(panel, view, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The panel closes only after the click handler has finished, and only when
                // negativeDismiss is set.
                if (options.negativeDismiss) {
                    panel.close()
                }
                return unit
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The stream is the receiver; the captured target may be null and is wrapped
                    // in a ForwardingCollector.
                    val stream = receiver as ValueStream
                    val target = captured as StreamTarget?
                    val collector = ForwardingCollector(target, 1)
                    this.label = 1
                    // Collection is awaited to the end; once the stream completes, the body
                    // returns Unit.
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }

    /**
     * Builds a new instance for every start, so label and receiver begin fresh. value is used only
     * by bodies 6, 10, 18, 19 and 26, where it becomes receiver. Bodies 4, 22, 24 and 27 get only
     * the captured value.
     */
    override fun create(completion: Continuation2?, value: Any?): Continuation2 {
        val index = resumeIndex
        val captured = capture
        when (index) {
            0 -> return HomeLaunchCoroutine(receiver as PurchaseController?, captured as PurchaseRecord?, completion, 0)
            1 -> return HomeLaunchCoroutine(receiver as Duration?, captured as ProViewModel?, completion, 1)
            2 -> return HomeLaunchCoroutine(receiver as ProViewModel?, captured as ProRequest?, completion, 2)
            3 -> return HomeLaunchCoroutine(receiver as ProPromotionModel?, captured as ProEvent?, completion, 3)
            4 -> return HomeLaunchCoroutine(captured as ProPromotionModel?, completion, 4)
            5 -> return HomeLaunchCoroutine(receiver as ItemListModel?, captured as ArrayList<*>?, completion, 5)
            6 -> {
                // The provider is captured, and invoke's collector becomes receiver.
                val coroutine = HomeLaunchCoroutine(captured as RecentUsageProvider?, completion, 6)
                coroutine.receiver = value
                return coroutine
            }
            7 -> return HomeLaunchCoroutine(receiver as ProPurchaseFlow?, captured as View?, completion, 7)
            8 -> return HomeLaunchCoroutine(receiver as FontCacheLoader?, captured as RemoteFont?, completion, 8)
            9 -> return HomeLaunchCoroutine(receiver as OrderChange?, captured as ListEditor?, completion, 9)
            10 -> {
                // The relay is captured, and invoke's task scope becomes receiver for the handler.
                val coroutine = HomeLaunchCoroutine(captured as EventRelay?, completion, 10)
                coroutine.receiver = value
                return coroutine
            }
            11 -> return HomeLaunchCoroutine(receiver as SettingsHolder?, captured as HomeActivity?, completion, 11)
            12 -> return HomeLaunchCoroutine(receiver as ScrollRequest?, captured as ScrollController?, completion, 12)
            13 -> return HomeLaunchCoroutine(receiver as QueryModel?, captured as String?, completion, 13)
            14 -> return HomeLaunchCoroutine(
                receiver as ChannelHolder?, captured as PanelController?, completion, 14
            )
            15 -> return HomeLaunchCoroutine(receiver as RefreshJob?, captured as RefreshOwner?, completion, 15)
            16 -> return HomeLaunchCoroutine(
                receiver as IconPackSection?, captured as ItemCustomization?, completion, 16
            )
            17 -> return HomeLaunchCoroutine(receiver as ItemEditModel?, captured as ResourceRef?, completion, 17)
            18 -> {
                // The collector passed to invoke is stored as receiver so the body can emit into
                // it.
                val coroutine = HomeLaunchCoroutine(captured as RecentAppsProvider?, completion, 18)
                coroutine.receiver = value
                return coroutine
            }
            19 -> {
                val coroutine = HomeLaunchCoroutine(captured as RecentShortcutsProvider?, completion, 19)
                coroutine.receiver = value
                return coroutine
            }
            20 -> return HomeLaunchCoroutine(receiver as SettingsWriter?, captured as String?, completion, 20)
            21 -> return HomeLaunchCoroutine(receiver as MessageBridge?, captured as ArrayList<*>?, completion, 21)
            // The editor is captured; receiver starts null and is filled only while the snapshot
            // read suspends.
            22 -> return HomeLaunchCoroutine(captured as PreferencesEditor?, completion, 22)
            23 -> return HomeLaunchCoroutine(receiver as ImportModel?, captured as ImportListener?, completion, 23)
            24 -> return HomeLaunchCoroutine(captured as ShortcutPickerModel?, completion, 24)
            25 -> return HomeLaunchCoroutine(
                receiver as ShortcutPickerModel?, captured as ShortcutTarget?, completion, 25
            )
            26 -> {
                // The captured String is the lookup text, and the TextSource from invoke becomes
                // receiver.
                val coroutine = HomeLaunchCoroutine(captured as String?, completion, 26)
                coroutine.receiver = value
                return coroutine
            }
            // The worker alone is captured; receiver is used only as the handler slot during the
            // loop.
            27 -> return HomeLaunchCoroutine(captured as ChannelWorker?, completion, 27)
            28 -> return HomeLaunchCoroutine(receiver as ToggleTarget?, captured as View?, completion, 28)
            else -> return HomeLaunchCoroutine(receiver as ValueStream?, captured as StreamTarget?, completion, 29)
        }
    }

    /**
     * Casts the first argument by body: a ValueCollector for 6, 18 and 19, a TextSource for 26,
     * and a TaskScope for all others. It then creates a fresh instance and runs it at once with
     * Unit as the starting result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val index = resumeIndex
        val unit: UnitValue = UnitValue.INSTANCE
        when (index) {
            // These bodies emit suggestion lists into the collector that create stores in
            // receiver.
            6, 18, 19 -> {
                val collector = scope as ValueCollector?
                return (create(completion as Continuation2?, collector) as HomeLaunchCoroutine).invokeSuspend(unit)
            }
            26 -> {
                val source = scope as TextSource?
                return (create(completion as Continuation2?, source) as HomeLaunchCoroutine).invokeSuspend(unit)
            }
            else -> {
                // For bodies other than 10, create ignores this scope, and their receiver comes
                // from this instance instead.
                val taskScope = scope as TaskScope?
                return (create(completion as Continuation2?, taskScope) as HomeLaunchCoroutine).invokeSuspend(unit)
            }
        }
    }
}
