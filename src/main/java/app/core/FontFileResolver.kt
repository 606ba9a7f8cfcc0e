package app.core

import java.io.File

/** Finds the file of a user's font by its file name. */
abstract class FontFileResolver {
    abstract fun resolve(name: String): Result<File>
}
