package app.core

/**
 * The block that loads the selected pack's custom icons on a background dispatcher: all of them
 * when all is set (the picker's count), else only those whose icon the pack could not resolve (no
 * resource name).
 */
class LoadCustomIconsTask(private val loader: PackLoaderImpl, private val all: Boolean, completion: Any?, private val index: Int) : suspend (Any?) -> List<CustomIconRecord> {
    override suspend fun invoke(scope: Any?): List<CustomIconRecord> {
        val icons = loader.customIcons()
        return if (all) icons else icons.filter { it.resourceName == null }
    }
}
