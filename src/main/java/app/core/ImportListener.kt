package app.core

/** Told of the data picked for import before it is imported. */
interface ImportListener {
    fun onLoaded(data: ImportData?)
}
