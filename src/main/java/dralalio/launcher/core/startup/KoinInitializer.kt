package dralalio.launcher.core.startup

import android.content.Context
import androidx.startup.Initializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * Starts the app's DI container (androidx.startup; AppInitializer runs it at application start).
 * The container holds the application context; the first commit's modules are loaded here as
 * they come into the build.
 */
class KoinInitializer : Initializer<KoinApplication> {
    override fun create(context: Context): KoinApplication = startKoin {
        modules(dralalio.launcher.theming.themingModule)
        androidContext(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object
}
