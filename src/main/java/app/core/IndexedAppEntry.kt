package app.core

/**
 * An app of the media section as a row of the app list (MediaSectionHearingAids.findMediaItem): kind 9, the
 * media section's items (PrivateSpaceController logs them as open_media_section_item), its position in the
 * section as id and the app entry as its app and extras.
 */
class IndexedAppEntry(@JvmField val index: Int, @JvmField val entry: AppEntry) : AppWidgetItem(9, index, 0, entry, entry)
