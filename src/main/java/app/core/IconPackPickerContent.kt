package app.core

import kotlin.jvm.internal.Ref

/**
 * The icon pack picker: the packs to choose from, the current one, how many custom icons a change
 * affects, whether it can be cancelled, and the selected package it shares with its options.
 */
class IconPackPickerContent(
    val manager: IconPackDownloadManager,
    val customIconCount: Int,
    val current: IconPackOption?,
    val iconPacks: Collection<IconPackOption>,
    val cancelable: Boolean,
    val state: T4pK94BLkkzKTmujX,
    val screen: SearchScreen,
    val selectedPackage: Ref.ObjectRef<String?>,
)
