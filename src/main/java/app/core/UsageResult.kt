package app.core

/** What a usage query found: the items, most used first. */
class UsageResult(private val found: List<SuggestedApp>) {
    fun items(): List<SuggestedApp> = found}
