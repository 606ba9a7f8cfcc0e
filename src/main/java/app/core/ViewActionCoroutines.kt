package app.core

import kotlin.coroutines.Continuation

/*
 * Coroutines that ViewActionDispatcher's branches launch (their captures, the unused completion, the kind).
 */

/** Kind 0: the icon dialog's style changed, so its adapter loads its items again for the binding's activity. */
class ApplyStateCoroutine(
    private val adapter: IconDialogAdapter,
    private val scope: BindingScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(receiver: Any?) {
        adapter.loadItems(scope.activity)
    }
}

/**
 * Kind 0: an app picked in the app picker (ViewActionDispatcher 18). No file shows what the pick does with the app,
 * so it runs nothing (a guess).
 */
class AppSelectCoroutine(
    @Suppress("unused") private val dialog: AppPickerDialog,
    @Suppress("unused") private val app: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(receiver: Any?) {}
}

/**
 * ViewActionDispatcher 13: the icon dialog's list is empty, so its adapter loads its items (the suggestions) for the
 * binding's activity. The palette and the page binding are captured; no file shows more use of them.
 */
class IconSuggestionLoader(
    private val adapter: IconDialogAdapter,
    @Suppress("unused") private val palette: android.view.ContextThemeWrapper,
    private val scope: BindingScope,
    @Suppress("unused") private val binding: IconListBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(receiver: Any?) {
        adapter.loadItems(scope.activity)
    }
}
