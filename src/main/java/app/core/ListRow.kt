package app.core

/**
 * A row of the app drawer's list: its type (1 an item of the list, 0 a settings row), the item it
 * shows (an app or an item of the drawer), and the section header it stands under, if any.
 */
class ListRow(
    @JvmField val type: Int = 1,
    @JvmField val item: Any?,
    @JvmField val header: AppDrawerItem? = null,
)
