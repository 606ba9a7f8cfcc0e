package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The entry whose options the sheet shows (AppOptionsProvider.resolve runs it on a background dispatcher): its
 * client's entry, or the entry of the event that it holds (a long press's Message, a pop-up's ReferenceHolder).
 */
class ResolveBlock(private val installer: AppOptionsProvider) : suspend (CoroutineScope) -> AppEntry {
    override suspend fun invoke(scope: CoroutineScope): AppEntry =
        installer.client.value.let { (it as? EventSignal)?.value ?: it as AppEntry }
}
