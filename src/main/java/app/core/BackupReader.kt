package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import dralalio.launcher.backup.BackupException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Reads a backup (an encrypted zip, see BackupManager) from source and puts its parts back: the
 * database, the preferences, the fonts and the user's wallpapers. format, selection and mode are
 * the restore request's options as the restore screen passes them.
 */
class BackupReader(val context: Context, val source: Uri, val format: Any?, val selection: Any?, val mode: Any?) {

    /** Restores the backup; the app must restart to read the restored database and preferences. */
    fun restore(): RestoreResult {
        val dir = File(context.cacheDir, "restore")
        dir.deleteRecursively()
        dir.mkdirs()
        val input = context.contentResolver.openInputStream(source)
            ?: throw BackupException("Backup file not readable", null, BackupException.Reason.INVALID_FILE)
        try {
            input.use { unzip(BackupManager.decryptStream(CipherParams(2, false), it), dir) }
        } catch (e: IOException) {
            // A damaged file: its cipher text or its zip does not read to the end.
            throw BackupException("Backup file damaged", e, BackupException.Reason.INVALID_FILE)
        }
        val database = File(dir, "launcher.db")
        if (!File(dir, "backup_info.json").exists() || !database.exists()) {
            throw BackupException("Not a backup", null, BackupException.Reason.INVALID_FILE)
        }
        // What the restored rows name that this device lacks: the report lists each by its label.
        val missing = SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY).use { restored ->
            listOf(
                missing(restored, "SELECT package_name, label FROM Widget"),
                missing(restored, "SELECT package_name, label FROM App"),
                missing(restored, "SELECT package_name, label FROM Shortcut"),
                missing(restored, "SELECT icon_package_name, icon_package_name FROM CustomIcon WHERE icon_package_name IS NOT NULL " +
                    "UNION SELECT icon_pack_package_name, icon_pack_display_name FROM Theme WHERE icon_pack_package_name IS NOT NULL"),
            )
        }
        val target = context.getDatabasePath("launcher.db")
        database.copyTo(target, overwrite = true)
        // The replaced database's write-ahead log would be read into the restored one on the next open.
        File(target.path + "-wal").delete()
        File(target.path + "-shm").delete()
        val preferences = File(dir, "preferences.xml")
        if (preferences.exists()) {
            // Put back through the process's own preferences: a file copied under them is written over by their next
            // change (the start's onboarding step, while the success dialog waits) before the process ends.
            preferences.copyTo(File(context.dataDir, "shared_prefs/restored_preferences.xml"), overwrite = true)
            val editor = context.getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE).edit().clear()
            for ((key, value) in context.getSharedPreferences("restored_preferences", Context.MODE_PRIVATE).all) when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value.map { it as String }.toSet())
            }
            editor.commit()
            context.deleteSharedPreferences("restored_preferences")
        }
        File(dir, "fonts").takeIf { it.exists() }?.copyRecursively(File(context.filesDir, "fonts"), overwrite = true)
        File(dir, "user_wallpapers").takeIf { it.exists() }?.copyRecursively(File(context.filesDir, "user_wallpapers"), overwrite = true)
        dir.deleteRecursively()
        return RestoreResult(true, missing[0], missing[1], missing[2], missing[3])
    }

    /** The labels of the rows that [sql] gives (package, label) whose package is not installed here, each once. */
    private fun missing(database: SQLiteDatabase, sql: String): List<String> = try {
        database.rawQuery(sql, null).use { rows ->
            val labels = LinkedHashSet<String>()
            while (rows.moveToNext()) {
                try {
                    context.packageManager.getPackageInfo(rows.getString(0), 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    labels.add(rows.getString(1) ?: rows.getString(0))
                }
            }
            labels.toList()
        }
    } catch (e: SQLiteException) {
        // A backup of an older version lacks the table (the migration on the next start makes it): it names none.
        emptyList()
    }

    private fun unzip(stream: InputStream, target: File) {
        ZipInputStream(stream).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(target, entry.name)
                if (!file.canonicalPath.startsWith(target.canonicalPath + File.separator)) {
                    throw IOException("Entry outside the restore folder: ${entry.name}")
                }
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
