package app.core

import kotlin.coroutines.Continuation

/**
 * Kind 0: the sheet's preview row is first shown (DialogItemsBinder.bind). Kinds 1-6: an option of the Anycons style sheet was picked (StateDispatchAction 0-5: material shade and thickness,
 * outline chroma palette and thickness, outline fill type and thickness), kind 7 a shape of its shape sheet
 * (ShapeSelectAction), so the sheet's preview adapter loads its icons again in the new style for the sheet's activity.
 */
class SelectionTask(
    private val adapter: IconDialogAdapter,
    private val sheet: SmallImageViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(receiver: Any?) {
        adapter.loadItems(sheet.activity)
    }
}
