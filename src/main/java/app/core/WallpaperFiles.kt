package app.core

import android.graphics.Bitmap
import java.io.File
import java.util.UUID

/** The file of the user wallpaper with this id (SuggestionEngine.fileFor as a Result). */
fun SuggestionEngine.create(id: UUID): Result<File> {
    val value = fileFor(id)
    val error = Results.exceptionOrNull(value)
    return if (error == null) Result.success(value as File) else Result.failure(error)
}

/** Writes the bitmap into the file as a PNG (its transparent border stays); failures come back as a Result. */
fun saveBitmap(bitmap: Bitmap, file: File): Result<kotlin.Unit> = runCatching {
    file.outputStream().use { out ->
        check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) { "cannot write $file" }
    }
}
