package app.core

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import java.io.IOException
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

/** The device's current wallpaper as the theme editor shows it: its bitmap and its colours. */
fun loadUserWallpaper(context: Context): ImageResult.Success {
    val drawable = WallpaperManager.getInstance(context).drawable ?: throw IOException("no wallpaper")
    val bitmap = drawable.toBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1))
    return ImageResult.Success(bitmap, WidgetUtils.toColorPalette(WallpaperColors.fromBitmap(bitmap)))
}
