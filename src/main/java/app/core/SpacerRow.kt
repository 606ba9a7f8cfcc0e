package app.core

/** Empty space at the top of the app drawer's list, as high as the host's margin (a row of its own view type, 2). */
open class SpacerRow(@JvmField val height: Int) : ViewItem(2) {
    override fun bind(holder: CoroutineScopeHolder) {
        super.bind(holder)
        holder.view.minimumHeight = height
    }
}
