package dralalio.launcher.core.startup

import app.core.IconSizeProvider
import app.core.LauncherSettings
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/** Definitions that the organization, icon and theme jobs need and no first-commit module files. */
val j3Module = module {
    // The icon size that icons are drawn at is the launcher settings' own (one object under both names, as
    // IconPackDownloadManager's definition resolves the settings and casts them to the size provider).
    single<IconSizeProvider> { get<LauncherSettings>() as IconSizeProvider }
    // The font presenter (the font settings' page, the theme editor's font row); no first-commit file declares it.
    factory { core.DialogController(get()) }
    // The built-in fonts' catalogue: its list is static, and no file calls a member of the instance.
    single { object : app.core.FontCatalog() {} } bind app.core.FontCatalog::class
    factory {
        dralalio.launcher.text.AppSettings(get(), androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get())
    }
}
