/*
 * Creates backup files in Downloads and restores them from a document the user picked, sending
 * progress, prompts and results to the dialog dispatcher. An export runs the save on the IO
 * dispatcher, checks that the file exists, keeps the progress step visible for at least the
 * minimum delay, then passes the file to the result dialog. A restore turns the URI into a path,
 * rejects it if missing or not ".nlb", optionally waits for confirmation, and runs the restore on
 * IO. A successful restore then ends the process, and failures are shown by their reason.
 */
package app.core

import android.Manifest
import android.content.Context
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.backup.BackupException
import dralalio.launcher.util.FileSaver.FileSaveException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class BackupRestorer(
    val scope: AppScope,
    val dispatcher: DialogDispatcher,
    val backupSource: BackupSource,
    private val context: Context,
    val uiHandler: ActivityLauncher,
    private val errorHandler: AnimationConfig,
    private val eventLog: ActionSink,
    private val notifier: AccountProvider,
    private val storage: StyleDefaults,
    private val activityHost: PermissionRequester,
    /** The licence the backup-created page reads (its Pro tile), over the billing side's purchase state. */
    @JvmField val licenseRepository: dralalio.launcher.niagarald.LicenseRepository,
) : BackupActions {

    /** The activity's set-as-default prompt (its ActionSink), whose store link the update dialog's button opens (ClickActionLambda 6). */
    @JvmField val prompt: ActionSink = eventLog

    /**
     * Despite its name, this writes a new backup file: the save task names it with
     * createBackupFileName and places it in the Downloads collection.
     */
    suspend fun importBackup() {
        // Without scoped storage, the write needs WRITE_EXTERNAL_STORAGE; if it is not granted,
        // the method returns without showing any dialog.
        if (
            !FeatureFlags.isScopedStorage &&
            !activityHost.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            return
        }

        dispatcher.post(DatabaseMigration(26))
        // The clock starts after the progress dialog is posted, so the elapsed time covers the
        // save work.
        val start = System.currentTimeMillis()
        try {
            val file = withContext(
                Dispatchers.IO,
                SaveFileTask(
                    context,
                    backupSource.createBackupFileName(),
                    MediaCollection.DOWNLOADS,
                    null,
                    null,
                    BackupIoTask(this, null, 18),
                    null,
                    3,
                ),
            )

            // A missing file is reported through the same error handler as a failed save.
            if (!file.exists()) {
                throw FileSaveException("Backup file not found.")
            }

            val elapsed = (System.currentTimeMillis() - start).milliseconds
            // If the save took 400 ms, this waits another 1.1 s, so the result appears about 1.5 s
            // after the start.
            if (elapsed < minimumDelay) {
                delay(minimumDelay - elapsed)
            }
            dispatcher.dispatch(DialogAction(1, file, this))
        } catch (error: FileSaveException) {
            errorHandler.showError(error)
        } catch (error: BackupException) {
            errorHandler.showError(error)
        }
    }

    suspend fun restoreBackup(uri: Uri, askConfirmation: Boolean) {
        val backupPath = PickedDocument.getUninterruptibly(
            context = context,
            uri = uri,
        )?.resolvedRef
        // A null path means the URI could not be resolved; the user is told, and nothing is
        // restored.
        if (backupPath == null) {
            dispatcher.send(DatabaseMigration(28))
            return
        }

        // The check is case-sensitive, so a path ending in ".NLB" is rejected.
        if (!backupPath.endsWith(".nlb")) {
            dispatcher.send(DatabaseTask(backupPath, 11))
            return
        }

        if (askConfirmation) {
            val result = dispatcher.awaitResult(DatabaseTask(backupPath, 12))
            // Any answer other than POSITIVE cancels the restore.
            if (result.button != DialogButton.POSITIVE) {
                return
            }
        }

        dispatcher.post(DatabaseMigration(29))
        try {
            withContext(Dispatchers.IO, BackupIoTask(backupSource, uri, null, 16))
            dispatcher.send(DatabaseMigration(25))
            // The process ends right after a successful restore, so no code after this line runs.
            exitProcess(0)
        } catch (error: BackupException) {
            errorReport(error)
        }
    }

    private suspend fun errorReport(e: BackupException) {
        val description = context.getString(R.string.backup_restore_failed)
        // This branches on the reason's position in its enum, so reordering those constants
        // changes which dialog appears.
        when (e.reason.ordinal) {
            0 -> dispatcher.send(DatabaseTask(description, 9))
            1 -> dispatcher.send(DialogAction(0, description, this))
            2 -> dispatcher.send(DatabaseTask(description, 10))
            3 -> errorHandler.reportError(description, e)
            else -> ErrorLog.unexpectedValue()
        }
    }

    private companion object {
        // Shortest time between starting an export and showing its result.
        val minimumDelay = 1.5.seconds
    }
}
