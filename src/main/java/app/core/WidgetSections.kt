package app.core

/**
 * A section of the home screen's widget list (MediaSectionHearingAids is one): the list it inserts its
 * widgets into (colorListener) and the scope its work runs in; onStop and onResume follow the home
 * screen.
 */
abstract class WidgetSection(
    @JvmField protected val colorListener: ColorListener,
    @JvmField protected val scope: SectionScope,
) {
    open fun onStop() {}

    open fun onResume() {}
}

/** The scope that a widget section's work runs in, as the container hands it out (its card's button launches there). */
interface SectionScope : kotlinx.coroutines.CoroutineScope

/**
 * A source of media widgets that the app list asks (the media section): onDeviceChanged when an item
 * list changed, the widgets it shows now, and the widget that shows an app, if any.
 */
interface MediaDeviceListener {
    fun onDeviceChanged(items: LoadedItem)

    fun getMediaDevices(): Collection<*>

    fun findMediaItem(item: AppEntry): AppWidgetItem?
}

/** A prompt card of a widget section: the tip card that CardBuilder builds. */
typealias PromptCard = TipCard
