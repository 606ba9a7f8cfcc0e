package app.core

/** What an app's shortcut rows are made with (AppShortcutsItem's group): the icon source and the item params. */
class ShortcutContext(@JvmField val iconSource: IconSource?, @JvmField val params: ItemParams)
