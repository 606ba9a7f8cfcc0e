package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContextSuspendAction(
    private val repository: IconRepository,
    private val filter: FilterItem,
    private val variant: Int
) {

    suspend fun invoke(context: Context): Any? {
        // Variant 0 uses the suspending fetch; any other value runs the blocking load on the IO
        // dispatcher.
        return when (variant) {
            0 -> IconRepository.fetch(repository, context, filter)
            else -> withContext(Dispatchers.IO) {
                repository.loadBlocking(filter, context)
            }
        }
    }
}
