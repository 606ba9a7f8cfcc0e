package app.core

/** Data picked for import: where it came from and its bytes. */
class ImportData(val source: android.net.Uri?, val bytes: ByteArray)
