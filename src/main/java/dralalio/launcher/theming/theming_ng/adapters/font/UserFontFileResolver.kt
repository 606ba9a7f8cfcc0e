package dralalio.launcher.theming.theming_ng.adapters.font

import app.core.FontFileResolver
import java.io.File

/**
 * Finds a user's font file by name in the font directories, in their order; a name that none of
 * them holds as a file fails with FontNotAvailable.
 */
class UserFontFileResolver(private val directories: List<File>) : FontFileResolver() {
    override fun resolve(name: String): Result<File> {
        for (directory in directories) {
            val file = File(directory, name)
            if (file.isFile) return Result.success(file)
        }
        return Result.failure(FontNotAvailable(name))
    }

    class FontNotAvailable(name: String) : Exception("Font file '$name' is not available")
}
