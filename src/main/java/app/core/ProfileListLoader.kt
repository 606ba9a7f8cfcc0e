/*
 * Builds an ObservableFactory from the stored profile list. The list is loaded on a background
 * dispatcher first.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileListLoader {
    suspend fun loadProfileList(
        context: Context,
        store: ProfileStore,
        handler: IconCallback,
        scheduler: ActionDispatcher4
    ): ObservableFactory {
        // The store read runs on Dispatchers.Default. The factory is then built back on the
        // caller's context.
        val list = withContext(Dispatchers.Default) {
            store.loadProfile()
        }
        return ObservableFactory(
            context,
            store,
            handler,
            scheduler,
            list
        )
    }
}
