/*
 * Holds two untyped slots, first and second, whose contents are set by whichever constructor runs
 * and recorded as kind. Each method casts those slots back to the types one particular constructor
 * stored. A method called on a holder built by a different constructor fails at its casts. Lazy
 * fields such as the span collector, the file channel and the map snapshot are filled in on first
 * use and kept in the same two slots.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.os.Bundle
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import dralalio.launcher.themes.ThemeSettings

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

class ConfigHolder : CallbackRunner, CursorSource, LifecycleSink, CancelableTask,
        ValueSupplier<Any>, Refreshable2 {

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * With kind 3 both slots stay null, and any kind not listed gets the canvas and paint used by
     * renderBitmap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {}
            9 -> {
                first = HashMap<Any, Any>()
            }
            5 -> {
                first = HashMap<Any, Any>()
                second = ArrayList<Any>()
            }
            18 -> {
                // The reference table starts with 16 empty slots and is paired with a fresh queue
                // in second.
                first = ReferenceTable<Any?>(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                val canvas = Canvas()
                canvas.setDrawFilter(PaintFlagsDrawFilter(4, 2))
                first = canvas
                second = Paint()
            }
        }
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.second = first
        this.first = second
    }

    constructor(context: Context) {
        kind = 1
        second = AtomicLong(-1L)
        val options = ModuleOptions("module:cronet_dynamite")
        first = ModuleClient(context, null, ModuleClient.API, options, ClientSettings.DEFAULT)
    }

    constructor(context: Context, config: ComponentConfig) {
        kind = 6
        first = context.getApplicationContext()
        second = config
    }

    constructor(registry: EntryRegistry) {
        kind = 16
        first = registry
        second = Any()
    }

    constructor(target: CancelTarget) {
        kind = 12
        first = target
        second = StateFlag(0)
    }

    /**
     * The preference flow is mapped with mapLatest, bound to this holder and launched in a scope
     * built from the dispatcher. Collection runs for as long as that scope stays active, not just
     * while this constructor runs.
     */
    constructor(target: ThemeTarget, settings: ThemeSettings, dispatcher: TaskDispatcher, preferences: SharedPreferences) {
        kind = 0
        first = target
        second = settings
        val scope = Scopes.create(dispatcher, ScopeName("ExternalThemeColorChangeObserver"))
        val colorFlow = PreferenceFlows.observe(preferences, "dralalio.launcher.key.THEME_COLOR_OVERRIDE")
        val colorLambda = ThemeColorLambda(2, 2, null)
        val mapped = FlowOps.mapLatest(colorFlow, colorLambda)
        val bound = ReceiverFlow(2, mapped, this)
        val handler = ThemeChangeLambda(this, null, 28)
        FlowOps.launchIn(OnEachFlow(bound, handler, 2), scope)
    }

    constructor(scope: TaskScope, eventTarget: EventTarget) {
        kind = 15
        first = eventTarget
        // Collection of the subscription-count flow is launched in the given scope, so the handler
        // is driven from there rather than called directly.
        val events = SharedFlows.create(1, 0, 2)
        second = events
        val subscriptions = events.subscriptions()
        FlowOps.launchIn(FlowOps.buffered(FlowOps.onEachValue(FlowOps.wrap(SourceFlow(5, subscriptions)), EventLambda(this, null, 6)), 0, 1), scope)
    }

    constructor(source: SizedSource, position: IntArray) {
        kind = 11
        first = ByteBuffers.allocate(source)
        second = position
    }

    constructor(handle: ExternalHandle) {
        kind = 22
        second = handle
    }

    constructor(store: SavedStateStore) {
        kind = 14
        first = store
        second = SavedStateAccess(store)
    }

    /**
     * The lock path is the given path with ".lck" appended, so "data" becomes "data.lck". lockFile
     * opens it later.
     */
    constructor(s: String) {
        kind = 8
        first = s + ".lck"
    }

    /**
     * When flag bit 4 is set, the glyph is skipped but true is still returned. The collector is
     * created on the first span: a Spannable is wrapped directly, and any other sequence is first
     * copied into a SpannableString. Later calls keep adding to that same collector, which
     * getSpanned returns.
     */
    override fun applySpan(sequence: CharSequence, start: Int, end: Int, glyph: GlyphInfo): Boolean {
        if ((glyph.flags and 4) > 0) return true
        if (first == null) {
            first = SpanCollector(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = GlyphSpan(glyph)
        (first as SpanCollector).setSpan(span, start, end, 33)
        return true
    }

    @Throws(IOException::class)
    fun lockFile() {
        val s = first as String
        if (second as FileChannel? == null) {
            try {
                val file = File(s)
                file.getParentFile()?.mkdirs()
                second = FileOutputStream(file).channel
                (second as FileChannel?)?.lock()
            } catch (e: Throwable) {
                (second as FileChannel?)?.close()
                second = null
                throw IllegalStateException(Texts.concat("Unable to lock file: '", s, "'."), e)
            }
        }
    }

    suspend fun invokeSuspend() {
        val source = second as ValueSource
        val predicate = PredicateLambda(2, null)
        val result = FlowOps.firstMatching(source, predicate)
        // A null result from the first matching value is turned into a CancellationException.
        if (result as Boolean? == null) {
            throw CancellationException()
        }
    }

    @Synchronized
    fun getSnapshot(): Map<*, *> {
        // The unmodifiable copy is built once and cached in second, so entries added afterwards
        // through putEntry do not appear in later snapshots. Synchronization keeps two threads
        // from building it at once.
        if (second as Map<*, *>? == null) {
            second = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as HashMap<*, *>))
        }
        return second as Map<*, *>
    }

    override fun getSpanned(): Any? {
        return first as SpanCollector?
    }

    @Throws(IOException::class)
    override fun readInto(input: ByteInput, count: Int) {
        // Bytes land at the shared offset pos[0], which moves forward by count only after a
        // successful read. For example, offset 10 with count 4 becomes 14. The input is closed
        // whether or not the read succeeds.
        val pos = second as IntArray
        try {
            input.read(first as ByteArray, pos[0], count)
            pos[0] += count
        } finally {
            input.close()
        }
    }

    /**
     * Storing a key also removes that key from the list in second.
     */
    fun putEntry(key: String, value: Any) {
        (first as HashMap<String, Any>).put(key, value)
        (second as ArrayList<String>).remove(key)
    }

    // MarbleIconTile names the tile's side frameIndex and its drawing imageProvider.
    fun renderBitmap(frameIndex: Int, imageProvider: DrawAction): BitmapImage {
        val size = frameIndex
        val action = imageProvider
        // The bitmap is square. A frameIndex of 48 gives a 48 by 48 ARGB_8888 bitmap, and
        // createBitmap rejects sizes of zero or less.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        (first as Canvas).setBitmap(bitmap)
        action.draw(BitmapDrawScope(this, size))
        (first as Canvas).setBitmap(null)
        return BitmapImage(bitmap)
    }

    override fun create(): ComponentInstance {
        return ContextComponent(first as Context, (second as ComponentConfig).build())
    }

    /**
     * compareAndSet lets only one caller switch the flag, so performCancel runs at most once even
     * when several threads call cancel together.
     */
    override fun cancel() {
        // only acts when the flag is not already 1
        if ((second as StateFlag).compareAndSet(0, 1)) {
            (first as CancelTarget).performCancel()
        }
    }

    fun saveState(bundle: Bundle) {
        val store = first as SavedStateStore
        // Restored state that has not been consumed goes in first. Each provider's bundle is then
        // added under its own key and replaces any restored entry with the same key. Providers are
        // read while holding the store's lock.
        val bundle1 = Bundles.bundleOf(Arrays.copyOf(arrayOf<KeyValue<*, *>>(), 0))
        val restoredState = store.restoredState
        restoredState?.let { bundle1.putAll(it) }
        synchronized(store.lock) {
            for (entry in store.providers.entries) {
                bundle1.putBundle(entry.key, entry.value.saveState())
            }
        }
        // When nothing was saved, no entry is written to the outgoing bundle.
        if (!bundle1.isEmpty) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle1)
        }
    }

    override fun refresh() {
        val service = first as RemoteService
        val callback = second as RemoteCallback
        try {
            // A RemoteException from dispatch is swallowed, so refresh never reports a failed
            // call.
            service.dispatch(callback, true, ReplyHolder())
        } catch (e: RemoteException) {
            // ignored
        }
    }

    fun hasEntry(key: EntryKey): Boolean {
        // hasEntry, lookup and find all synchronize on the object in second, so registry reads are
        // serialized against one another.
        synchronized(second!!) {
            return ((first as EntryRegistry).entryMap as LinkedHashMap<*, *>).containsKey(key)
        }
    }

    /**
     * The store is attached first if needed. Restoring is allowed only before the owner reaches
     * STARTED, and only once. Otherwise an illegal-state error is raised, and the message names
     * the current lifecycle state when that state is the cause.
     */
    fun restoreState(bundle: Bundle?) {
        val store = first as SavedStateStore
        val owner = store.owner
        if (!store.attached) {
            store.performAttach()
        }
        if (!owner.lifecycle().state.isAtLeast(LifecycleState.STARTED)) {
            if (!store.restored) {
                store.restoredState = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) BundleReader.requireBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key") else null
                store.restored = true
                return
            }
            Errors.illegalState("SavedStateRegistry was already restored.")
            return
        }
        StateErrors.illegalState("performRestore cannot be called when owner is ", owner.lifecycle().state)
    }

    /**
     * A new ContextService is built on every call, using the current dependency from the provider.
     */
    override fun get(): Any {
        val context = (first as ContextHolder).context as Context
        val dependency = (second as DependencyProvider).get()
        return ContextService(context, dependency as ServiceConfig)
    }

    fun lookup(key: EntryKey): EntryToken? {
        synchronized(second!!) {
            return (first as EntryRegistry).lookupEntry(key)
        }
    }

    /** The value this holder keeps; AppHost reads the shared instance's: the window extension, null when none. */
    fun getValue(): Any? = first

    override fun toString(): String {
        when(kind) {
            17 -> {
                // Only kind 17 joins both slots as strings, and a null slot prints as "null".
                // Other kinds fall back to the default toString.
                return (first as String?) + ", " + (second as String?)
            }
            else -> {}
        }
        return super.toString()
    }

    fun find(key: EntryKey): EntryToken? {
        synchronized(second!!) {
            return (first as EntryRegistry).findEntry(key)
        }
    }

    companion object {
        /**
         * Because instance is volatile, a holder stored by one thread is visible to the others.
         */
        @JvmField
        @Volatile
        var instance: ConfigHolder? = null

        @JvmField
        val lock = Any()
    }

}
