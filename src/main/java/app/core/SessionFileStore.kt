package app.core

import java.io.File

/** Where the crash reporter keeps its per-session marker files: one folder per session under [root]. */
class SessionFileStore(private val root: File) {
    /** The file [name] in the folder of [sessionDir], made if it is missing. */
    fun fileFor(sessionDir: String, name: String): File = File(File(root, sessionDir).apply { mkdirs() }, name)
}
