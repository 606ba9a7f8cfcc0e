package app.core

/** Handles the actions that app entries offer (uninstall, shortcuts, private space). */
interface EntryActionHandler
