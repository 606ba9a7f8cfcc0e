package app.core

/** A section of the app drawer that the fast scroller shows (a ScrollSection): its header and the row it starts at (-1: before the first). */
class SectionRow(section: IconSource, position: Int) : ScrollSection(section, position)
