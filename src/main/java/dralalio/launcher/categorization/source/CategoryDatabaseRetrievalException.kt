package dralalio.launcher.categorization.source

/** The app category database could not be fetched or parsed; reason tells which step failed. */
class CategoryDatabaseRetrievalException(val reason: Int, cause: Throwable) : Exception(cause)
