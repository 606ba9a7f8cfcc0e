package dralalio.launcher.core.startup

import app.core.DefaultLauncherState
import app.core.ItemAdapter
import app.core.LauncherPromptManager
import app.core.Observer
import app.core.SearchScreen
import org.koin.dsl.module

/** Definitions that the shell's and the search's jobs resolve and no first-commit module declares. */
val j1Module = module {
    // The home list's shared state (the destinations' lazyHostState, the scrollbar, the header): whether the list is
    // shown, its items, and the search screen that shows them, which a refresh event hands the change on to.
    single { ItemAdapter(Observer(false), Observer(null), get(), ItemAdapter.Listener { get<SearchScreen>().reload() }) }
    // The launcher's default-home and version state as the secret commands ask it (whether the client is outdated):
    // the set-as-default prompt's manager.
    single<DefaultLauncherState> { get<LauncherPromptManager>() }
}
