package app.core

/**
 * The app-icons sheet's flag (IconPackDownloadManager.showIconPackPicker hands it to the sheet, IconSectionBuilder's
 * activeFlag): set by a tile that leads elsewhere, so that the sheet's close action applies no pack as the sheet goes.
 */
class IconSheetFlag : ActiveFlag()
