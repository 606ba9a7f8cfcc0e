package app.core

/** A section of the app drawer that the fast scroller shows: its header and the row it starts at (-1: before the first). */
class SectionRow(@JvmField val section: AppDrawerItem, @JvmField val position: Int)
