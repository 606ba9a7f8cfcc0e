package app.core

import android.content.Context
import dralalio.launcher.R
import kotlinx.coroutines.flow.MutableStateFlow

/** The selected icon pack: null for the system icons; subscribers follow selection. */
class SubscribableImpl(private val context: Context) : Subscribable, LabelStore {
    val selection = MutableStateFlow<IconPackOption?>(null)

    fun select(pack: IconPackOption?) {
        selection.value = pack
    }

    /** The selected pack's package id, or null for the system icons. */
    fun selectedPackage(): String? = selection.value?.packageId()

    /** The selected pack's name, or "Default" for the system icons. */
    override fun getLabel(): CharSequence = selection.value?.label(context) ?: context.getText(R.string.option_default)
}
