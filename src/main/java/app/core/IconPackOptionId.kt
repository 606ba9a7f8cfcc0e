package app.core

/** The id of an icon pack's option in the picker: the pack it selects. */
data class IconPackOptionId(val iconPack: IconPackOption?)
