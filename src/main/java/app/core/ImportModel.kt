package app.core

import kotlinx.coroutines.flow.Flow

/** Imports picked data: the picker's results, the importer, and the handler told of failures (body 23). */
class ImportModel(val errorHandler: ErrorHandler?, val picker: Flow<ResultBox>, val importer: DefaultImporter)
