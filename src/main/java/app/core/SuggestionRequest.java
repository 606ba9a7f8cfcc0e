package app.core;

/** A request for search suggestions, held by a suspended SearchSuggestionsContinuation. */
public final class SuggestionRequest {
}
