package dralalio.launcher.backup

import kotlinx.serialization.Serializable

/** Written as backup_info.json into each backup: when the backup was taken. */
@Serializable
data class BackupFileInfo(val timestamp: Long)
