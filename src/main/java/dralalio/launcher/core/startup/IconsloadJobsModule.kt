package dralalio.launcher.core.startup

import app.core.ActionController
import app.core.AppScope
import app.core.Presenter
import app.core.ShortcutIconPresenter
import dralalio.launcher.savesystem.Database
import org.koin.dsl.module

/** The definitions that the icon loads need (helper iconsload), loaded last. */
val iconsloadJobsModule = module {
    // The stored shortcut items' icon loader (ShortcutAction2's Presenter): the database's icon store, the icon pack
    // controller, the app's scope for the stores.
    single<Presenter> { ShortcutIconPresenter(get<Database>().iconStore(), get<ActionController>(), get<AppScope>()) }
}
