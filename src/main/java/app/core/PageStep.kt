/*
 * Has the source register an icon pack request for the dispatcher.
 */
package app.core

suspend fun pageStep(source: IconPackDownloadManager, dispatcher: SearchScreen) {
    source.registerIconPackRequest(dispatcher)
}
