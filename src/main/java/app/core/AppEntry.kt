package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import dralalio.launcher.savesystem.Database
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class AppEntry(
    @JvmField val info: PackageKey,
    @JvmField val key: ComponentFolder,
    @JvmField val title: String?,
    @JvmField val userProfile: UserInfo,
    @JvmField val iconSource: IconSource?,
    @JvmField val sortOrder: Int?,
    params: ItemParams
) : StackEntry(info), AppItemInfo {
    @JvmField var icon: Drawable? = null
    @JvmField var badgedIcon: Drawable? = null

    @JvmField val context: Context = params.context
    @JvmField val iconCache: IconCache = params.iconCache
    @JvmField val database: Database = params.database as Database
    @JvmField val settings: ResolverFactory = params.settings
    @JvmField val storage: Marker5 = params.storage
    @JvmField val resources = params.resources
    @JvmField val userResolver = params.profiles as UserCache
    /** The container's icon renderer (IconLoader.loadIcon renders this entry's drawable through it). */
    @JvmField val iconLoader: Any? = params.iconLoader
    @JvmField val uniqueId: Int
    @JvmField val isPrimaryUser: Boolean
    @JvmField val isPrivateSpace: Boolean
    @JvmField val packageEntry: LazyValue<Intent?>
    @JvmField var timestamp: Long = 0
    /** The usage score last stored for the item (null: none); the most-used ranking stores a new one only when it differs. */
    @JvmField var lastScore: Int? = null
    /** The label as the app search matches it (its text and word starts). */
    @JvmField val searchLabel: SearchText = SearchText(title ?: "")
    /** Whether the item can never be hidden (the hidden-apps list reads it). */
    @JvmField var locked: Boolean = false
    /** The id that the entry's stored record was resolved to (0 until then; ShortcutAction2's record keeps it). */
    @JvmField var resolvedId: Int = 0
    /** How often the item was used, as its share of the most-used count is read (AppUsageRefresher); null: unknown. */
    @JvmField var usageCount: Int? = null

    /** The sort order, or 0 when none is set. */
    @JvmField val id: Int = sortOrder ?: 0

    init {
        // Ids come from one counter shared by all entries, so each instance gets a distinct value
        // even across threads.
        uniqueId = idCounter.getAndIncrement()
        val user = info.user
        var userType: UserType? = null
        // With no user both flags stay false.
        if (user != null) {
            userType = userResolver.getProfileType(user)
        }
        isPrimaryUser = userType == UserType.PRIMARY
        isPrivateSpace = userType == UserType.PRIVATE_SPACE
        packageEntry = LazyValue(this::makeUsageStatsIntent)
    }

    abstract fun bindView(
        itemRaw: ItemBinder,
        holder: View,
        oldFilteredApps: ViewItem? = null,
        oldList: Bundle? = ActivityOptionsHelper.makeOptions(holder, context)
    )

    /**
     * Throws IllegalStateException unless subId is nonzero and fits in 24 bits (at most 0xFFFFFF),
     * type fits in 8 bits (at most 0xFF), and the entry is persistable, which by default holds
     * only for ColorSpan.
     */
    fun validate() {
        check(key.subId != 0x0) { "SubId of $key is 0" }
        check((key.subId ushr 24) == 0x0) { "SubId of $key exceeds bit range" }
        check((key.type ushr 8) == 0x0) { "Type of $key type exceeds bit range" }
        check(isPersistable()) { "$this is not persistable because isPersistable is false." }
    }

    open val isAvailable: Boolean get() = true

    protected open fun makeUsageStatsIntent(): Intent? {
        return null
    }

    open fun isDisabled(): Boolean {
        return false
    }

    /** Whether the entry still stands for something the system offers (a shortcut checks its own state). */
    open fun isValid(): Boolean {
        return true
    }

    open fun isSupported(): Boolean {
        return true
    }

    open fun supportsUsers(): Boolean {
        return false
    }

    open fun isDeleted(): Boolean {
        return false
    }

    open fun getId(): Long? {
        return null
    }

    open fun isVisible(): Boolean {
        return true
    }

    /** Resolves the item list; it must be present exactly when this entry is visible. */
    suspend fun resolveItem(inchiBlock: BatchSource): ItemList? {
        // The cast throws ClassCastException if fetchIcon is overridden to return a non-null value
        // that is not an ItemList.
        val lsm = fetchIcon(inchiBlock) as ItemList?
        check((lsm != null && isVisible()) || (lsm == null && !isVisible()))
        return lsm
    }

    /**
     * resolveItem as its Java frame RestartableContinuation runs it: the first call starts it with the frame as its
     * completion; the frame re-enters here, its label's sign bit set, with the outcome, which this returns (a guess:
     * the frame keeps no local, as resolveItem needs none after its one suspension).
     */
    fun loadData(inchiBlock: BatchSource?, continuation: Continuation2?): Any? {
        if (continuation is RestartableContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            return continuation.result
        }
        val frame = RestartableContinuation(this, continuation)
        val resolve: suspend () -> Any? = { resolveItem(checkNotNull(inchiBlock)) }
        return resolve.startCoroutineUninterceptedOrReturn(frame)
    }

    fun hasId(): Boolean {
        return getId() != null
    }

    abstract suspend fun createIcon(context: Context, wantsBadge: Boolean): Drawable?

    open suspend fun fetchIcon(strategy: BatchSource): Any? {
        return BatchSource.resolve(strategy, this)
    }

    open val isFolder: Boolean get() = this is ColorSpan

    open fun isPersistable(): Boolean {
        return this is ColorSpan
    }

    /**
     * A null from createIcon becomes a transparent drawable, so the cache always gets a non-null
     * value and createIcon runs only until the first success.
     */
    suspend fun loadIcon(context: Context): Drawable? {
        val cached = getCachedIcon()
        if (cached != null) return cached
        val statusRead = createIcon(context, false) ?: ColorDrawable(Color.TRANSPARENT)
        // With caching enabled the drawable is shared through iconCache by key; otherwise it stays
        // on this instance.
        if (isCacheEnabled) {
            // the shared cache only accepts entries that have caching enabled
            require(isCacheEnabled)
            iconCache.icons[key] = statusRead
        } else icon = statusRead
        return statusRead
    }

    fun getCachedIcon(): Drawable? {
        return if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.icons[key]
        } else icon
    }

    open val isPinned: Boolean get() = this is ColorSpan

    open val isCacheEnabled: Boolean get() = false

    suspend fun loadBadgedIcon(context: Context): Drawable? {
        val cached = getCachedBadgedIcon()
        if (cached != null) return cached
        val drawable = createIcon(context, true) ?: ColorDrawable(Color.TRANSPARENT)
        // Badged icons are stored apart from plain ones, so loading one never replaces the other.
        if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.badgedIcons[key] = drawable
        } else badgedIcon = drawable
        return drawable
    }

    open fun launch(starter: EntryStarter, rect: Rect?, options: Bundle?) {
        // Entries that are not pinned fail with IllegalArgumentException instead of starting
        // anything.
        if (isPinned) starter.startActivity(info, null, rect, options)
        else require(false)
    }

    /**
     * Opens the app's details in the system settings from rect (the options sheet's app info tile, ActionHandler.onTileClicked
     * 13, with the node it is handed).
     */
    open fun populateAccessibilityNode(node: AccessibilityNode?, rect: Rect?, options: Bundle?) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(android.net.Uri.fromParts("package", info.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.sourceBounds = rect
        context.startActivity(intent, options)
    }

    fun getCachedBadgedIcon(): Drawable? {
        return if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.badgedIcons[key]
        } else badgedIcon
    }

    val isPrivateSpaceHidden: Boolean get() = isPrivateSpace && !allowsPrivateSpace()

    /** Notes that an action was asked of this entry that no handler takes (PrivateSpaceController). */
    fun reportUnhandled() {
        Log2.warn("No action for $this")
    }

    open fun allowsPrivateSpace(): Boolean {
        return true
    }

    companion object {
        @JvmField val idCounter = AtomicInteger()
        @JvmField val iconMap = CoroutineLauncher.createMap()

        @JvmField val sortKey17 = SortKey(0x11)
        @JvmField val sortKey18 = SortKey(0x12)
        @JvmField val sortKey19 = SortKey(0x13)

        /**
         * Orders entries by rank, the most recently used last (AppShortcutsItem keeps the last 20 as
         * the recent ones; CompoundSortKey breaks ties with it).
         */
        @JvmField val rankHigh: Comparator<AppEntry> = compareBy { it.timestamp }

        /** The alphabetical order: by label (case ignored), then by key. */
        @JvmField val rankLow: IconType = IconType { a, b ->
            val x = a as AppEntry
            val y = b as AppEntry
            compareValuesBy(x, y, { it.title?.lowercase() }, { it.key.kind }, { it.key.index })
        }

        /** The smart order: the most used first (by the stored usage score), then alphabetical (rankLow). */
        @JvmField val rankMid: IconType = IconType { a, b ->
            val byUsage = ((b as AppEntry).lastScore ?: 0).compareTo((a as AppEntry).lastScore ?: 0)
            if (byUsage != 0) byUsage else rankLow.compare(a, b)
        }
    }

    override fun toString(): String {
        return "Ii(l=***, i=$key)"
    }

    /**
     * hashCode and equals depend only on key, so two entries with equal keys are interchangeable
     * in sets and maps whatever their other fields hold.
     */
    final override fun hashCode(): Int {
        return key.packed()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppEntry) return false
        return key == other.key
    }
}
