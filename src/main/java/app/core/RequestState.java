package app.core;

/** The state of a suggestion request, held by a suspended SearchSuggestionsContinuation. */
public final class RequestState {
}
