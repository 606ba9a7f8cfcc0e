package app.core

/** The header row above a search result section's rows. */
class SectionHeaderEntry : ListEntry
