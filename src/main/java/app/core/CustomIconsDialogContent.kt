package app.core

/** The dialog that asks what to do with the custom icons when the icon pack changes (CustomIconsAction); index is its slot. */
class CustomIconsDialogContent(private val index: Int, val customIcons: Collection<*>) {
    val choices: List<CustomIconsAction> = CustomIconsAction.entries
}
