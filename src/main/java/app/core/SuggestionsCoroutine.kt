/*
 * Produces the suggestion list for a query as two emissions to the collector. The first is shown
 * right away and is built from the base items, an optional open-link action, and either the search
 * action with cached suggestions or the ranking provider. If search is not enabled, it then calls
 * prepareSuggestions, fetches fresh suggestions from the host, and emits a second list. The
 * `items` cache is shared across calls: it is cleared here and refilled only after a successful
 * fetch.
 */
package app.core

import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SearchSession.suggestionsCoroutine(
    query: String,
    locale: String,
    flow: FlowCollector<List<SuggestionElement>>
) {
        val engine = host.currentEngine

        // A suggestion exists only when the host has a current engine and is enabled. Its URL
        // comes from the engine template with the trimmed, URI-encoded query.
        val suggestion = if (engine != null && host.isEnabled()) {
            SearchSuggestion(
                query,
                String.format(engine.template, Uri.encode(query.trim()))
            )
        } else {
            null
        }

        // Without a suggestion, the collector gets a single empty list, and nothing after this
        // point runs.
        if (suggestion == null) {
            flow.emit(emptyList())
            return
        }

        // Cached suggestions are dropped once the query no longer starts with the same letter
        if (items.isNotEmpty()) {
            val lastTitle = items.first().info.title
            // For example, a cached first title of "Cat" with the query "car" keeps the cache, but
            // the query "dog" clears it. An empty title or empty query also clears it.
            if (lastTitle.isEmpty() || query.isEmpty()
                || lastTitle[0].lowercaseChar() != query[0].lowercaseChar()) {
                items = emptyList()
            }
        }

        val url = suggestion.url
        val action = actionBuilder.buildAction(
            title = suggestion.query,
            exclude = true, type = ActionType.SEARCH,
            id = 412316860423L
        ) {
            openSuggestion(url)
        }

        val encodedUrl = SearchSuggestionsHelper.encodeSuggestion(query.trim())
            ?: SearchSuggestionsHelper.encodeSuggestion("https://" + query.trim())

        val urlEl = encodedUrl?.let { link ->
            actionBuilder.buildAction(
                titleRes = R.string.button_open_link,
                description = link,
                descriptionLines = 2,
                icon = R.drawable.ic_ip_act_link_diagonal,
                exclude = true,
                type = ActionType.SEARCH,
                id = linkActionId
            ) {
                context.launchWebsite(link)
            }
        }

        // Show the cached results right away, before fetching new ones
        val sBuilder = buildList<SuggestionElement> {
            add(mBaseItems.value)
            addSegment(urlEl)

            val currentEngine = host.currentEngine

            // When the current engine is in the disabled set, mItems is shown in place of the
            // search action and suggestions.
            if (currentEngine != null && host.mDisabledEngines.contains(currentEngine.id)) {
                add(mItems.value)
            } else {
                add(action)
                if (isSearchEnabled)
                    add(rankingProvider.value)
                else
                    addAll(items)
            }
        }

        flow.emit(sBuilder)

        // With search enabled, the first emission is the only one, and the cache is emptied so the
        // next query starts fresh.
        if (isSearchEnabled) {
            items = emptyList()
            return
        }

        prepareSuggestions(query, locale)

        val list2 = buildList<SuggestionElement> {
            add(mBaseItems.value)
            addSegment(urlEl)

            val currentEngine = host.currentEngine

            if (currentEngine != null && host.mDisabledEngines.contains(currentEngine.id)) {
                add(mItems.value)
            } else {
                // At most four fetched suggestions become actions, and each one gets a new id from
                // the shared counter.
                val autocomplete = host.fetchSuggestions(query).map { suggestions ->
                    suggestions.take(4).map { item ->
                        val itemUrl = item.url
                        actionBuilder.buildAction(
                            title = item.query,
                            exclude = true, type = ActionType.SEARCH,
                            id = ActionIds.counter.getAndIncrement()
                        ) {
                            openSuggestion(itemUrl)
                        }
                    }
                }

                // On success, the fetched actions replace the cache so the next call's first
                // emission can show them. On failure, the cache is left as it was, and an entry
                // that opens the connection error replaces the search action.
                autocomplete.fold(
                    onSuccess = { suggestionActions ->
                        add(action)
                        items = suggestionActions
                        addAll(suggestionActions)
                    },
                    onFailure = { throwable ->
                        val connectionError = throwable as ServerConnectionException
                        add(
                            actionBuilder.buildAction(
                                titleRes = R.string.web_suggestions_data_saver_enabled_less_results,
                                descText = R.string.button_tap_to_learn_more,
                                icon = R.drawable.ic_ip_act_no_internet_connection,
                                exclude = true,
                                type = ActionType.SEARCH,
                                id = 412316860427L
                            ) {
                                showConnectionError(connectionError)
                            }
                        )
                    }
                )
            }
        }

        // This second emission replaces the list emitted earlier.
        flow.emit(list2)
    }
