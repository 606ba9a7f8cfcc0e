package dralalio.launcher.core.startup

import app.core.AlarmStateFlow
import app.core.DefaultLauncherState
import app.core.Dispatcher
import app.core.ItemAdapter
import app.core.LauncherPromptManager
import app.core.LauncherScope
import app.core.Observer
import app.core.ScreenHost
import app.core.SearchScreen
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Definitions that the shell's and the search's jobs resolve and no first-commit module declares. */
val j1Module = module {
    // The home list's shared state (the destinations' lazyHostState, the scrollbar, the header): whether the list is
    // shown, its items, and the search screen that shows them, which a refresh event hands the change on to.
    single { ItemAdapter(Observer(false), Observer(null), get(), ItemAdapter.Listener { get<SearchScreen>().reload() }) }
    // The screens' host as startModule files it, with the dispatcher that each destination hands itself to as it is
    // detached (BaseDestination.detach); loaded last, this definition is the one the container keeps.
    single {
        val resolver = this
        ScreenHost().apply {
            context = androidContext()
            preferences = get()
            scope = get<LauncherScope>()
            registry = get()
            host = get()
            dispatcher = Dispatcher(get(), get())
            lazyConfig = AlarmStateFlow { resolver.get<SearchScreen>() }
            lazyHostState = AlarmStateFlow { resolver.get<ItemAdapter>() }
        }
    }
    // The launcher's default-home and version state as the secret commands ask it (whether the client is outdated):
    // the set-as-default prompt's manager.
    single<DefaultLauncherState> { get<LauncherPromptManager>() }
    // The main thread's dispatcher (kotlinx's) that the usage breaker's definition resolves (ServiceDefinitions 20).
    single<MainCoroutineDispatcher> { Dispatchers.Main }
    // ... and the usage database's Activity table, which the same definition resolves, from the database as its stores go.
    single { get<Database>().activityDao() }
}
