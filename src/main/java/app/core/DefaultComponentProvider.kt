package app.core

import android.content.Context
import coil3.ImageLoader

/**
 * Builds the app-wide image loader when no ApplicationComponentProvider is set: Coil's default
 * ImageLoader for the context, as the AppComponent.
 */
object DefaultComponentProvider {
    fun create(context: Context): AppComponent = DefaultAppComponent(ImageLoader.Builder(context).build())

    private class DefaultAppComponent(loader: ImageLoader) : AppComponent, ImageLoader by loader
}
