/*
 * Supplies web search suggestions from the engine the user picked in shared preferences, skipping
 * any engine on the remotely disabled list. The constructor builds a fixed engine list, registers
 * for preference and settings changes, and loads both the selection and the disabled list. Later
 * changes reload them through onSharedPreferenceChanged and onComplete. fetchSuggestions reads
 * this shared state, asks the current engine for suggestions and appends one suggestion that
 * searches for the typed query itself.
 */
package app.core

import android.content.SharedPreferences
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException

class WebSearchSuggestions(
    client: BackendClient,
    val prefs: SharedPreferences,
    val settings: AppConfig2
) : SharedPreferences.OnSharedPreferenceChangeListener, CompletionListener {
    val engines: SegmentList
    var currentEngine: SearchEngine? = null
    var disabledEngines: List<Any?> = emptyList()

    init {
        val builder = ListFactory.create()

        // Id -1 marks the "None" choice and is also the preference default, so an unset preference
        // selects this entry and isSearchEnabled reports false.
        builder.add(SearchEngineEntry(-1, "None", "", "", R.string.disable_web_search_suggestions_option, R.drawable.ic_ip_act_prohibit, R.color.grey_600))
        builder.add(BuiltInEngine(client, 3))
        builder.add(BuiltInEngine(client, 2))
        builder.add(BuiltInEngine(client, 0))
        builder.add(BuiltInEngine(client, 1))
        builder.add(CustomEngine(4, "Perplexity", "https://www.perplexity.ai/?q=%s", "", R.string.pref_perplexity, R.drawable.ic_ip_app_ai_perplexity_app_android, R.color.perplexity))
        builder.add(BuiltInEngine(client, 4))
        builder.add(ExtraEngine(client))
        engines = ListFactory.wrap(builder)
        prefs.registerOnSharedPreferenceChangeListener(this)
        loadSelectedEngine()

        settings.changeListeners.add(this)
        // A missing list reads as empty, so no engine is disabled.
        disabledEngines = AppConfig2.readList(settings, "disabled_web_search_suggestion_engines") ?: emptyList()
    }

    override fun onComplete() {
        disabledEngines = AppConfig2.readList(settings, "disabled_web_search_suggestion_engines") ?: emptyList()
    }

    suspend fun fetchSuggestions(query: String): Any? {
        val currentEngine = currentEngine ?: run {
            Preconditions.fail("A web search engine was queried for suggestions but the user has not enabled the feature")
            return null
        }
        val id = currentEngine.id
        // This catches the "None" entry, which is a real engine object with id -1 and so passes
        // the null check above.
        if (!isSearchEnabled()) {
            Preconditions.fail("A web search engine was queried for suggestions but the user has not enabled the feature")
            return null
        }
        // Remote disabling overrides the user's choice, and the query gets no suggestions at all.
        if (disabledEngines.contains(id)) {
            CallbackRunner.warn(HashUtil.formatMessage("A web search engine (", id, ") was queried for suggestions but the engine was disabled remotely"))
            return null
        }
        // Suggestion that searches for the typed query itself
        val defaultSuggestion = this.currentEngine?.let {
            if (isSearchEnabled()) {
                // The query is normalized and URI-encoded, then substituted for the template's %s;
                // for example, a space in the query becomes %20 in the URL.
                SearchSuggestion(query, String.format(it.urlTemplate, Uri.encode(StringUtils.normalize(query).toString())))
            } else {
                null
            }
        }
        return try {
            val suggestions = currentEngine.fetch(query)
            Sequences.toList(
                YieldIterator(
                    5,
                    YieldIterator(
                        1,
                        Sequences.chain(SequenceAdapter(1, suggestions), ActionDispatcher(8, defaultSuggestion)),
                        SharedLambda(22)
                    ),
                    ActionDispatcher(9, currentEngine)
                )
            )
        } catch (e: Throwable) {
            // Only connection failures become a failure result; every other exception propagates
            // to the caller.
            if (e !is ServerConnectionException) {
                throw e
            }
            LogMessages2.failure(ResultWrapper.Companion, e)
        }
    }

    fun loadSelectedEngine() {
        // Look up the engine in the list of available engines
        val selectedEngineId = prefs.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1)
        // Every list entry must be a SearchEngine or the cast throws; a stored id that matches no
        // entry leaves currentEngine null, which fetchSuggestions treats as disabled.
        currentEngine = engines.firstOrNull { (it as SearchEngine).id == selectedEngineId } as SearchEngine?
    }

    fun isSearchEnabled(): Boolean {
        val engine = currentEngine
        return engine != null && engine.id != -1
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Changes to other keys are ignored, so only the engine choice triggers a reload.
        if (key == "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE") {
            loadSelectedEngine()
        }
    }
}
