package app.core

/** A source of search suggestions; a null request resumes a suspended fetch. */
interface SuggestionSource {
    suspend fun fetchSuggestions(request: SuggestionRequest?): Any?
}
