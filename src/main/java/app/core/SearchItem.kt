package app.core

/** The search row at the top of a list: an action row whose label is the search hint. */
class SearchItem(iconResId: Int, kind: Int, hint: CharSequence, enabled: Boolean) :
    ActionItem(iconResId, kind, hint, enabled)
