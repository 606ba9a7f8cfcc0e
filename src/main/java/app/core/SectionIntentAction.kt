package app.core

import android.content.Intent
import android.view.View

/**
 * A section's action row that starts an intent (AppShortcutsItem's Sesame editor): a click starts intentToStart
 * from the clicked view's context. Its arguments are ActionDispatcher3's (state, view, item, options).
 */
class SectionIntentAction(
    @JvmField val bubbleItem: BaseSectionController,
    @JvmField val intentToStart: Intent,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(state: Any?, view: Any?, item: Any?, options: Any?): Any? {
        val context = (view as? View)?.context ?: bubbleItem.appContext
        context.startActivity(Intent(intentToStart).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return kotlin.Unit
    }
}
