package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The icon assistant's switch as its sheet turns it off (AssistantIconCoroutine.disableAssistantIcon): the
 * preferences it is kept in, the selected icon pack (its selection, and its id as loadLabel gives it), the sheet
 * whose picked rows are reset and the indicator shown while it works.
 */
class SettingsOwner(
    @JvmField val preferences: SharedPreferences,
    private val iconPack: SubscribableImpl,
    @JvmField val holder: SmallImageViewHolder,
    @JvmField val loadingIndicator: DialogLoadingState,
) {
    /** The selected icon pack (null: the system icons). */
    val selection: MutableStateFlow<IconPackOption?> get() = iconPack.selection

    /** The selected pack's id, or null while the system icons are used. */
    fun loadLabel(): PackLabel? = iconPack.selectedPackage()?.let(::PackLabel)

    /** A pack as the assistant's rules read it: its id. */
    class PackLabel(private val packageId: String) {
        fun getLabel(): String = packageId
    }
}

/** Which packs the icon assistant's rules apply to. */
object LabelRules {
    /** Whether the pack is a generated one (id "~nld."), whose icons the assistant draws (IconPackOption.supportsAutocorrect). */
    fun isMatching(label: String): Boolean = label.startsWith("~nld.")
}
