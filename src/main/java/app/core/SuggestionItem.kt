package app.core

/** One suggestion shown in search, with the source it came from. */
data class SuggestionItem(val source: SuggestionSource, val item: Any)
