package app.core

/**
 * The icon pack picker that IconPackDownloadManager.showIconPackPicker shows: the app-icons sheet (IconSectionBuilder,
 * which takes the same values: the manager, the custom icon count, the current pack, the packs, a switch, the sheet's
 * flag, the screen and the selected package it shares with its options).
 */
typealias IconPackPickerContent = IconSectionBuilder
