package app.core

import android.view.View

/** A list screen whose app rows (ItemRow) are checked and unchecked: a row's toggle, true when it is handled there. */
interface AppRowToggles {
    fun onItemToggled(entry: AppEntry, checked: Boolean, state: SelectionGroup): Boolean
}

/**
 * What the icon voting screen (VotingScreen) answers its host: the banner under its list, the vote count for its
 * toolbar, its button's click and a row's toggle.
 */
interface VotingContract : AppRowToggles {
    fun getBanner(): VoteBanner?

    fun getVoteSummary(): ToolbarTitle

    fun onButtonClick(view: View)
}

/** The banner that the voting screen shows once the votes are sent: its icon, its type, its text and its flag. */
class VoteBanner(
    @JvmField val iconRes: Int,
    @JvmField val type: Int,
    @JvmField val text: CharSequence,
    @JvmField val highlighted: Boolean,
)

/** The apps that have a generated icon already, by their activity's key (the voting screen offers no vote for them). */
object IconRegistry {
    @JvmField
    val registered: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()
}
