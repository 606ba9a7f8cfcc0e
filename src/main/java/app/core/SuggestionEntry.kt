package app.core

import android.content.Context

/** A row of the suggestions: the suggested item, its kind (1 recent app or shortcut, 4 most used) and flags. */
class SuggestionEntry(val context: Context?, val item: SuggestedApp, val kind: Int, val flags: Int)
