package app.core

/** A shared theme's icon pack under the name IconPackResolver gives it. */
typealias IconPackSpec = dralalio.launcher.theming.sharing.SharedTheme.IconPack
