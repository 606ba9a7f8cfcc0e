package app.core

/** The row that a search result section shows instead of its results while the permission it needs is missing. */
class PermissionPromptEntry : ListEntry
