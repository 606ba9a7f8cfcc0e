package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ninja.sesame.lib.bridge.v1.SearchResults
import ninja.sesame.lib.bridge.v1.SesameFrontend

class SuggestionLoader private constructor(
  private val searchProvider: SesameShortcutProvider?,
  private val query: String,
  private val source: SuggestionSource?,
  private val preferences: Boolean,
  @Suppress("unused") private val kind: Int,
) : Function2<Any?, Any?, Any?> {

  constructor(searchProvider: SesameShortcutProvider, query: String, source: SuggestionSource, preferences: Boolean) :
    this(searchProvider, query, source, preferences, 0)

  /**
   * The loader's other role (kind 4, StateDispatchAction 8: the app-icons sheet closed on one picked option): the
   * coroutine that the icon pack manager runs on the pick, launched in its app scope: the picked pack (none: the default
   * icons) is applied on [screen] as its option's click applies it (showRatePromptIfEligible, with the package selected
   * now); as a loader it has no query.
   */
  @Suppress("UNUSED_PARAMETER")
  constructor(manager: IconPackDownloadManager, screen: SearchScreen, settings: Ref.ObjectRef<String?>, picked: IconPackOptionId,
              output: OnItemActivatedAction?, completion: Continuation<*>?, kind: Int) :
    this(null, "", null, false, kind) {
    pick = { IconPackDownloadManager.showRatePromptIfEligible(manager, screen, settings.element ?: "", picked.iconPack) }
  }

  private var pick: (suspend () -> kotlin.Unit)? = null

  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, completion: Any?): Any? =
    pick?.startCoroutineUninterceptedOrReturn(completion as Continuation<kotlin.Unit>) ?: kotlin.Unit

  /**
   * Emits an empty list first, so collectors start cleared; a blank query ends the flow there
   * without searching.
   */
  val suggestions: Flow<List<SuggestionItem>> = flow {
    emit(listOf())
    if (query.isBlank()) return@flow
    emit(searchSuggestions())
  }

  private suspend fun searchSuggestions(): List<SuggestionItem> {
    // Resumes only from the Sesame callback; no search is started while Sesame is unavailable
    return suspendCoroutine<SearchResults?> { cont ->
      if ((searchProvider as SesameShortcutProvider).isAvailable()) {
        SesameFrontend.search(query, 0, 8, true, { cont.resume(it) }, 4)
      }
    }?.suggestions?.mapNotNull {
      // With preferences set, every result is resolved; otherwise results of type "suggestion" are
      // dropped. Unresolved results are skipped, and null results give an empty list.
      when {
        preferences -> {
          (searchProvider as SesameShortcutProvider).resolve(it)
            ?.let { item -> SuggestionItem(source!!, item) }
        }
        it.type != "suggestion" -> {
          (searchProvider as SesameShortcutProvider).resolve(it)
            ?.let { item -> SuggestionItem(source!!, item) }
        }
        else -> null
      }
    } ?: listOf()
  }
}
