package app.core

import kotlinx.coroutines.launch

/**
 * The clicks of the backup-and-restore page's tiles (BackupDialogAction 0), called with (holder, view) as
 * ModeAction hands them on: 1 creates a backup in the restorer's scope; 2 opens the restore page (BackupDialogAction
 * 1), whose button opens the document picker; 0, the not-included tile, only shows its text (a guess: no file shows
 * more).
 */
class BackupMenuAction(private val host: BackupRestorer, private val action: Int) : SuspendFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (action) {
            1 -> host.scope.launch { host.importBackup() }
            2 -> host.dispatcher.dispatch(BackupDialogAction(host, 1))
        }
        return Unit
    }
}
