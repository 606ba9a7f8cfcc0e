package app.core

/** The block that restores a backup on a background dispatcher; it gives the RestoreResult. */
class RestoreTask(private val reader: BackupReader, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = reader.restore()
}
