package app.core

/** What to do when the new icon pack leaves icons unresolved: contact support, or show the pack options. */
enum class UnresolvedIconsAction {
    CONTACT_SUPPORT,
    SHOW_OPTIONS,
}
