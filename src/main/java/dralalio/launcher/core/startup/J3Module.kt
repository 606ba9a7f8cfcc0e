package dralalio.launcher.core.startup

import app.core.IconSizeProvider
import app.core.LauncherSettings
import org.koin.dsl.module

/** Definitions that the organization, icon and theme jobs need and no first-commit module files. */
val j3Module = module {
    // The icon size that icons are drawn at is the launcher settings' own (one object under both names, as
    // IconPackDownloadManager's definition resolves the settings and casts them to the size provider).
    single<IconSizeProvider> { get<LauncherSettings>() as IconSizeProvider }
}
