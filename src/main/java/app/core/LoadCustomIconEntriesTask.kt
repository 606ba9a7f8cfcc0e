package app.core

/** The block that loads the selected pack's custom icons before a switch, on a background dispatcher. */
class LoadCustomIconEntriesTask(private val loader: PackLoaderImpl, completion: Any?, private val index: Int) : suspend (Any?) -> Collection<CustomIconRecord> {
    override suspend fun invoke(scope: Any?): Collection<CustomIconRecord> = loader.customIcons()
}
