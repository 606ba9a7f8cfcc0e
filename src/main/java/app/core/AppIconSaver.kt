/*
 * Reads every cached icon, decodes its bytes to a bitmap and writes each decodable one as a PNG
 * into one timestamped folder under Pictures, then returns how many were saved and how many were
 * skipped. Icons with empty or undecodable bytes count as skipped. Each decoded bitmap is recycled
 * after its save attempt, even when saving throws.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dralalio.launcher.util.FileSaver
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Saves each icon as a PNG through FileSaver and counts how many were saved and how many
 * were skipped.
 */
internal class AppIconSaver(
    private val context: Context,
    private val iconSource: CachedAppIcons,
) {
    suspend fun save(): IconSaveResult {
        val icons = iconSource.iconProvider.getAll()
        // The timestamp is taken once per call, so all icons from one call share a folder;
        // Locale.US keeps the date digits ASCII whatever the device locale.
        val batchFolder = "Pictures/AppIcons/${
            SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US).format(System.currentTimeMillis())
        }"
        val tracker = FeatureFlags.enabled
        var savedCount = 0
        var skippedCount = 0

        for (icon in icons) {
            val iconBytes = icon.imageBytes
            // Empty bytes are skipped before decoding is tried.
            if (iconBytes.size == 0) {
                skippedCount++
                continue
            }

            val bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size)
            if (bitmap == null) {
                skippedCount++
                continue
            }

            try {
                // Characters not allowed in file names become '_', then leading/trailing '_' are dropped
                val baseName = CachedAppIcons.fileNameUnsafeChars.replace(icon.label, "_").trim('_')
                // The label is cut to 50 characters, and the iconId suffix keeps apart icons whose
                // labels clean to the same text, even an empty one.
                val fileName = "${baseName.take(50)}-${icon.iconId}.png"

                CoroutineLauncher.runTask(Dispatchers.IO) {
                    FileSaver.save(
                        context,
                        fileName,
                        MediaCollection.PICTURES,
                        // FileSaver puts the subfolder under the collection's own folder (Pictures).
                        batchFolder.removePrefix("Pictures/"),
                        "image/png",
                    ) { output -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, output) }
                }
                // This is reached only if runTask returns without throwing; an exception leaves
                // save after the finally block recycles the bitmap.
                savedCount++
            } finally {
                bitmap.recycle()
            }
        }

        return IconSaveResult(
            savedCount = savedCount,
            skippedCount = skippedCount
        )
    }
}
