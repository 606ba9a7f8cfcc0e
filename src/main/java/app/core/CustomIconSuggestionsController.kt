package app.core

/**
 * The custom icon suggestions of the app icon picker (BackgroundTaskLambda 12, which the picker launches when it
 * opens): it loads the suggestions from [suggestionSource] and shows them in [suggestionsView]; a click on one goes
 * to [onClickOnSuggestion]; without a connection the view shows a retry message in [scopeOwner]'s scope.
 */
interface CustomIconSuggestionsController {
    val suggestionSource: Any?
    val suggestionsView: SuggestionsView
    val currentIcon: Any?
    val scopeOwner: Any?

    fun onClickOnSuggestion(suggestion: CustomIconSuggestion)
}
