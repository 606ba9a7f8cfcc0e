package app.core

import dralalio.launcher.categorization.CategoryManager
import dralalio.launcher.categorization.CategoryManagerImpl
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/** How a categorization gets its database: the loaded one at once, downloading it first where none is loaded yet. */
enum class LoadMode { IMMEDIATELY_AND_START_DOWNLOAD }

/** A cache whose refresh passes on to the listeners it holds (AppIconProvider). */
interface CacheRefresher : Refreshable

/** The icon that stands for each category, by AppCategory.categoryId; no file of the build registers one yet. */
object CategoryIcons {
    @JvmField
    val map = HashMap<String, Any>()
}

/**
 * Sorts with the app-category database that the categorization module downloads (the container's "upstream"
 * CategoryDatabaseSource, as CategoryDownloadStartTest drives it): block reads the category out of the index that the
 * manager loaded (its start loads it, CategoryTask).
 */
suspend fun <T> CategoryManager.categorize(mode: LoadMode, block: (CategoryIndex) -> T): Result<T> {
    val manager = this as CategoryManagerImpl
    val index = manager.database ?: GlobalContext.get().get<CategoryDatabaseSource>(named("upstream")).loadDatabase(0)
        .getOrElse { return Result.failure(it) }.also { manager.database = it }
    return runCatching { block(index) }
}
