package app.core

/** The dialog host of a screen that shows its sheet pages through the app's dialog dispatcher (WallpaperCollectionActivity). */
class SheetDialogHost : DialogHost(), DialogController {
    override suspend fun resolve(ba: BaseActivity): Any? = null

    override fun showDialog(content: Any) {
        DialogDispatcher().dispatch(content)
    }
}
