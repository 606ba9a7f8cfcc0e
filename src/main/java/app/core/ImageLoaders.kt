package app.core

/** The app's image loader (coil's singleton ImageLoader): ImageLoaders.get(context).execute(request). */
typealias ImageLoaders = coil3.SingletonImageLoader
