package app.core

/** The app drawer's name for a fast-scroller section. */
typealias SectionRow = ScrollSection
