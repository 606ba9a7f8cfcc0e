package dralalio.launcher.core.startup

import app.core.ActionController
import app.core.AppScope
import app.core.DefaultIconRepository
import app.core.IconRepository
import org.koin.dsl.module

/** The definitions that the icon vote needs (helper iconsvote), loaded last. */
val iconsvoteJobsModule = module {
    // The generated icons' repository that the vote's screen is made with (SetupActions' DefaultIconRepository).
    single<IconRepository> { DefaultIconRepository(get(), get(), get(), get<ActionController>(), get<AppScope>()) }
}
