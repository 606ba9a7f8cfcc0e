package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** The selected icon pack: null for the system icons; subscribers follow selection. */
class SubscribableImpl : Subscribable {
    val selection = MutableStateFlow<IconPackEntry?>(null)

    fun select(pack: IconPackEntry?) {
        selection.value = pack
    }

    /** The selected pack's package id, or null for the system icons. */
    fun selectedPackage(): String? = (selection.value as? InstalledIconPack)?.packageName ?: (selection.value as? RemoteIconPack)?.packageName
}
