package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/**
 * The launcher's entries (apps, shortcuts, folders) as the app list loaded them, looked up by key,
 * package or stored item; and the selection of up to five of them that a picker builds, with the
 * confirmation it asks before adding one.
 */
class ActivityDatabase(val dialogHelper: SelectionConfirmer) {
    private val entries = MutableStateFlow<List<AppEntry>>(emptyList())

    /** The entries, each time they change. */
    val allEntries: StateFlow<List<AppEntry>> get() = entries

    /** The selected entries, in the order they were picked. */
    val selectedItems = ArrayList<SelectableItem>()

    /** The state the picker shows while something is selected, and the one it shows now (null for none). */
    var selectionState: Any? = null
    var currentSelectionState: Any? = null

    /** Told of each entry whose selection changed (a one-argument function of the entry). */
    var itemChangeCallback: Any? = null

    /** The selection's changes: each new state of currentSelectionState. */
    val selectionChanges = MutableStateFlow<Any?>(null)

    /** Asks whether an entry may be added to the selection, on its screen host. */
    interface SelectionConfirmer {
        val host: ActionDispatcher7

        /** The user's DialogResult, or COROUTINE_SUSPENDED with the frame resumed later. */
        fun confirmSelection(item: SelectableItem, continuation: Continuation<*>): Any?
    }

    /** Replaces the entries with the ones the app list loaded. */
    fun setEntries(list: List<AppEntry>) {
        entries.value = ArrayList(list)
    }

    /** The folders among the entries. */
    fun getItems(): List<ColorSpan> = entries.value.filterIsInstance<ColorSpan>()

    /** The entry with key, among the hidden ones too when includeHidden is set. */
    fun findEntry(key: ComponentFolder, includeHidden: Boolean): AppEntry? =
        entries.value.firstOrNull { it.key == key && (includeHidden || it.isVisible()) }

    /** The entries by package name (the last one of a package wins). */
    fun query(): Map<String, AppEntry> = entries.value.associateBy { it.info.packageName }

    /** The entries of the package and user that key names. */
    fun queryActivities(key: PackageKey, includeHidden: Boolean): List<AppEntry> =
        entries.value.filter { it.info == key && (includeHidden || it.isVisible()) }

    /** The visible entry of the package and user that key names (the first of queryActivities), or null. */
    fun lookup(key: PackageKey): AppEntry? = queryActivities(key, false).firstOrNull()

    /** The entries of the stored items, in their order; items with no entry are left out. */
    fun resolveItems(items: List<*>, includeHidden: Boolean): List<AppEntry> =
        items.mapNotNull { (it as? ItemKey)?.let { key -> findEntry(ComponentFolder(key.id, key.type), includeHidden) } }

    /** Tells callback that item's selection changed. */
    @Suppress("UNCHECKED_CAST")
    fun updateItem(item: SelectableItem, callback: Any?) {
        (callback as? Function1<Any?, Any?>)?.invoke(item)
    }

    fun notifySelectionChanged() {
        selectionChanges.value = currentSelectionState
    }
}
