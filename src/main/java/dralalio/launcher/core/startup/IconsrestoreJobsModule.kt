package dralalio.launcher.core.startup

import app.core.SaveSystemFactory
import app.core.TaskFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The definitions that applying an icon pack's custom icons needs (helper iconsrestore), loaded last. */
val iconsrestoreJobsModule = module {
    // What the custom icon sync (DialogContinuation 10, ThemeDetailFragment.applyIconPack) runs before the App rows and
    // before the Shortcut rows are saved; no module declared them. The save system's serializers (an ActionDispatcher)
    // are only kept by it, and the container holds none.
    single { TaskFactory(androidContext(), get(), get(), get(), get()) }
    single { SaveSystemFactory(androidContext(), get(), get(), get(), get(), getOrNull()) }
}
