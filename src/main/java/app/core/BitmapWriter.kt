package app.core

/** Writes a bitmap into a new file's output stream as a PNG (a SaveFileTask's writer; kind 0 is the only one). */
class BitmapWriter(
    private val bitmap: android.graphics.Bitmap,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(output: Any?): Any? =
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, output as java.io.OutputStream)
}
