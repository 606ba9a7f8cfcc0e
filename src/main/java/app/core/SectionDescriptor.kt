package app.core

import android.content.Context

/**
 * The header of a list or sheet: its title and summary (string resources of the context), or a label
 * that edits the item, with an icon beside it (parent).
 */
class SectionDescriptor(
    @JvmField val context: Context,
    @JvmField val titleRes: Int = 0,
    @JvmField val summaryRes: Int = 0,
    @JvmField val editLabel: String? = null,
    @JvmField val parent: Any? = null,
) : ViewItem(0), ListElement {
    /** The form that the Java callers use: every value given, with the mask of the ones left to defaults. */
    constructor(context: Context, titleRes: Int, summaryRes: Int, editLabel: String?, parent: Any?, mask: Int) :
        this(context, titleRes, summaryRes, editLabel, parent)

    /** As a row of a list (a section's header on the home screen's list): its title, or else its label. */
    override fun bind(holder: CoroutineScopeHolder) {
        super.bind(holder)
        val row = holder.view as android.view.ViewGroup
        row.removeAllViews()
        row.addView(android.widget.TextView(row.context).apply { text = if (titleRes != 0) context.getText(titleRes) else editLabel })
    }
}
