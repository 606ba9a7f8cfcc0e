package app.core

import kotlin.coroutines.Continuation

/** Takes in imported data; the outcome is a Result (success with the data). It does not suspend. */
class DefaultImporter {
    var imported: ImportData? = null
        private set

    fun importData(data: ImportData?, continuation: Continuation<*>): Any? {
        imported = data
        return Result.success(data)
    }
}
