package app.core

import android.content.Intent

class PickDocumentContinuation(val owner: BackupRestorer, val caseIndex: Int) {
    suspend fun invokeSuspend() {
        // Case 0 opens the document picker. Every other value runs importBackup.
        when (caseIndex) {
            0 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                val handler = owner.uiHandler
                val result = handler.launchForResult(intent, 5404)
                // -1 is the success result code. A cancelled or empty pick ends without restoring.
                if (result == null || result.resultCode != -1) {
                    return
                }
                val data = result.intent
                if (data == null) {
                    return
                }
                val uri = data.data
                if (uri == null) {
                    return
                }
                owner.restoreBackup(uri, false)
                return
            }

            else -> {
                owner.importBackup()
                return
            }
        }
    }
}
