package app.core

import android.net.Uri
import java.io.OutputStream
import kotlin.Unit

/**
 * The backup's file work, chosen by kind: 18 writes a new backup of the restorer's source into the
 * output stream it is handed (the writer of SaveFileTask); 16 restores the backup at uri from the
 * source, as a block of a background dispatcher.
 */
class BackupIoTask private constructor(private val owner: Any, private val uri: Uri?, private val kind: Int, completion: Any?) : suspend (Any?) -> Any? {

    constructor(restorer: BackupRestorer, completion: Any?, kind: Int) : this(restorer, null, kind, completion)

    constructor(source: BackupSource, uri: Uri, completion: Any?, kind: Int) : this(source, uri, kind, completion)

    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        18 -> BackupAndPreviewLambda((owner as BackupRestorer).backupSource as BackupManager, argument as OutputStream, null, 1)
            .invokeSuspend(Unit)
        else -> {
            val manager = owner as BackupManager
            BackupReader(manager.context, uri!!, null, null, null).restore()
        }
    }
}
