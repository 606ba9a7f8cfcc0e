package app.core

import kotlinx.coroutines.CoroutineScope

/** The entry whose options the sheet shows (AppOptionsProvider.resolve runs it on a background dispatcher): its client's entry. */
class ResolveBlock(private val installer: AppOptionsProvider) : suspend (CoroutineScope) -> AppEntry {
    override suspend fun invoke(scope: CoroutineScope): AppEntry = installer.client.value as AppEntry
}
