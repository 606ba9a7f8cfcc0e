package app.core

/**
 * Why a theme card cannot simply be applied: it is beyond the free themes, it uses Pro features,
 * its icon pack is not installed, or nothing holds it back.
 */
sealed interface ThemeRestriction

object NoRestriction : ThemeRestriction

object BeyondFreeLimit : ThemeRestriction

object ContainsProFeatures : ThemeRestriction

/** The icon pack that the theme names is not installed. */
object MissingIconPack : ThemeRestriction

/** The chip that a theme card shows for its restriction: its text and icon. */
data class ChipInfo(val label: Int, val icon: Int)
