package app.core

/**
 * The launcher's items as the shortcut manager and the widget backup see them (the container hands
 * it out; NougatShortcutManager keeps its shortcuts in sync with it): listeners told of shortcut
 * changes, adding and updating an item, and the items stored under a key.
 */
interface ItemRepository {
    fun addListener(listener: ShortcutListener)

    fun add(item: AppItemInfo)

    fun update(item: AppItemInfo)

    /** The items stored under [key]; [includeHidden] also gives the hidden ones. */
    fun findItems(key: ItemKey, includeHidden: Boolean): List<Any?>
}
