package app.core

import dralalio.launcher.theming.sharing.SharedTheme

/** The font of a shared theme, as FontThemeConverter exports and imports it. */
typealias FontSpecSource = SharedTheme.Font
