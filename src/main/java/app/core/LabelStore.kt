package app.core

/** Names the selected icon pack, as the icon pack section's first tile shows it. */
interface LabelStore {
    fun getLabel(): CharSequence
}
