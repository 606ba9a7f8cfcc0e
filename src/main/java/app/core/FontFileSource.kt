package app.core

import java.io.File

/** A user's font file as named by its file name; the resolver finds the file. */
class FontFileSource(@JvmField val name: String) {
    fun resolve(resolver: FontFileResolver): Result<File> = resolver.resolve(name)

    /** resolve under the name that FontManager calls it by. */
    fun load(resolver: FontFileResolver): Result<File> = resolve(resolver)
}
