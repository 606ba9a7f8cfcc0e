package app.core

/** The block that loads the icon packs for the picker on a background dispatcher; current is the selected pack's id. */
class LoadIconPacksTask(private val current: String?, private val source: StubImpl, completion: Any?) : suspend (Any?) -> Collection<IconPackOption> {
    override suspend fun invoke(scope: Any?): Collection<IconPackOption> = source.iconPacks()
}
