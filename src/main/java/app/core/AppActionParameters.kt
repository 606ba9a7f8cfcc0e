package app.core

/**
 * Where a component resolver (AbstractComponentResolver.lookupTarget) finds the icon store that it
 * asks: the store now in use, or one loaded by its key (an icon pack's package).
 */
interface AppActionParameters {
    suspend fun currentStore(): Any?

    suspend fun loadStore(key: String?): Any?
}

/** The keys that a store's fetch is handed on with (AbstractComponentResolver.dispatch to MediaStore2.fetch). */
interface AppActionKeymap

/** An icon store that is loaded and in use: AppActionParameters.currentStore gives one. */
interface LoadedMediaStore : MediaStore2
