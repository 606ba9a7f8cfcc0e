package app.core

import android.Manifest
import android.app.WallpaperManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.StatFs
import java.io.File

/*
 * The secret commands that the debug info reporter runs itself (SecretCommandHelper's commandHelper): each
 * reads the device or the app and shows what it read in a text dialog, or clears what its name says.
 */

private fun DebugInfoReporter.showText(title: String, text: String) {
    dialogHost.showDialog { TextDialog(it, title, text) }
}

private fun File.sizeOnDisk(): Long = walkBottomUp().filter { it.isFile }.sumOf { it.length() }

/** Empties the app's cache directory (the directory itself stays). */
fun DebugInfoReporter.clearCache() {
    activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
}

/** Throws, so that the crash reporting can be tried. */
fun DebugInfoReporter.crash(): Nothing = throw RuntimeException("Crash requested by secret command")

/** The app's databases and their sizes. */
fun DebugInfoReporter.showDatabaseInfo() {
    val text = activity.databaseList().sorted().joinToString("\n") { name ->
        "$name: ${activity.getDatabasePath(name).length()} bytes"
    }
    showText("Database Info", text.ifEmpty { "No databases" })
}

/** The permissions the app asks for, each with whether it is granted. */
fun DebugInfoReporter.showPermissions() {
    val info: PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
    val text = info.requestedPermissions.orEmpty().sorted().joinToString("\n") { permission ->
        val granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        "${permission.substringAfterLast('.')}: ${if (granted) "granted" else "denied"}"
    }
    showText("Permissions", text.ifEmpty { "None requested" })
}

/** The wallpaper: a live wallpaper's component, and the size the launcher asks for. */
fun DebugInfoReporter.showWallpaperInfo() {
    val manager = WallpaperManager.getInstance(activity)
    val live = manager.wallpaperInfo
    showText(
        "Wallpaper Info",
        "Live wallpaper: ${live?.component?.flattenToShortString() ?: "none"}\n" +
            "Desired size: ${manager.desiredMinimumWidth} x ${manager.desiredMinimumHeight}",
    )
}

/** The space the app takes (files, cache, databases) and the space left on the device. */
fun DebugInfoReporter.showStorageInfo() {
    val dataDir = activity.filesDir.parentFile ?: activity.filesDir
    val stat = StatFs(dataDir.path)
    showText(
        "Storage Info",
        "Files: ${activity.filesDir.sizeOnDisk()} bytes\nCache: ${activity.cacheDir.sizeOnDisk()} bytes\n" +
            "Databases: ${activity.getDatabasePath("x").parentFile?.sizeOnDisk() ?: 0} bytes\n" +
            "Free: ${stat.availableBytes} of ${stat.totalBytes} bytes",
    )
}

/** The device's last known location of each provider, where location access is granted. */
fun DebugInfoReporter.showLocationInfo() {
    if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        showText("Location Info", "Location permission not granted")
        return
    }
    val manager = activity.getSystemService(LocationManager::class.java)
    val text = manager.getProviders(true).joinToString("\n") { provider ->
        val location = manager.getLastKnownLocation(provider)
        "$provider: " + if (location == null) "unknown" else "${location.latitude}, ${location.longitude} (±${location.accuracy} m)"
    }
    showText("Location Info", text.ifEmpty { "No location providers enabled" })
}

/** Sets the calendar to the start of its day (hour, minute, second and millisecond 0). */
fun java.util.Calendar.clearTime() {
    set(java.util.Calendar.HOUR_OF_DAY, 0)
    set(java.util.Calendar.MINUTE, 0)
    set(java.util.Calendar.SECOND, 0)
    set(java.util.Calendar.MILLISECOND, 0)
}

/** The apps' time in the foreground over the last day, longest first (what usage access lets the app read). */
fun DebugInfoReporter.showUsageStats() {
    val manager = activity.getSystemService(android.app.usage.UsageStatsManager::class.java)
    val end = System.currentTimeMillis()
    val stats = manager?.queryAndAggregateUsageStats(end - 86_400_000L, end).orEmpty()
    val text = stats.values.filter { it.totalTimeInForeground > 0 }
        .sortedByDescending { it.totalTimeInForeground }
        .joinToString("\n") { "${it.packageName}: ${it.totalTimeInForeground / 60_000} min" }
    showText("Usage Stats", text.ifEmpty { "No usage data (usage access may not be granted)" })
}

/**
 * The debug task (RUN_DEBUG_TASK), run in a coroutine: the debug menu's dialog (DebugMenuAction, whose receiver is this
 * reporter and which no other file builds) that exports the cached icons (its kind 0, the one of its dialogs that no
 * other command shows); it waits until the dialog is closed.
 */
suspend fun DebugInfoReporter.runDebugTask() {
    DialogDispatcher().showDialog(DebugMenuAction(this, 0))
}

/**
 * The work of the "export cached icons" dialog (ExportIconsSuspend, its loading content): the App table's cached icons
 * saved as PNG files into Pictures/AppIcons/<time> (AppIconSaver), then the count in the content's text.
 */
fun DebugInfoReporter.exportCachedIcons(content: android.view.View, continuation: kotlin.coroutines.Continuation<*>): Any? =
    callSuspending(continuation) {
        val database = org.koin.java.KoinJavaComponent.get<dralalio.launcher.savesystem.Database>(dralalio.launcher.savesystem.Database::class.java)
        val result = AppIconSaver(activity, CachedAppIcons(database.appIconDao())).save()
        content.findViewById<android.widget.TextView>(dralalio.launcher.R.id.header_text_view)?.text =
            "Saved ${result.savedCount} icons, skipped ${result.skippedCount}"
    }

/**
 * Enqueues one-time work under workName (the usage report upload command): work already queued under the name is
 * replaced, so the command always runs it anew. The scheduler's Result tells whether it was enqueued.
 */
suspend fun WorkScheduler.enqueueUniqueWork(workName: WorkName, request: androidx.work.OneTimeWorkRequest): Result<kotlin.Unit> =
    enqueueUniqueOneTimeWork(workName, request, androidx.work.ExistingWorkPolicy.REPLACE)

/*
 * The commands below reset or show what their names say; no file shows their bodies, so each does the plainest thing
 * its name implies (guesses): a reset removes the stored preferences of what it names, so their defaults apply again,
 * and a "show" command shows what the app can read of it in a text dialog.
 */

private fun DebugInfoReporter.removePrefs(matches: (String) -> Boolean) {
    val keys = prefs.all.keys.filter(matches)
    prefs.edit().apply { keys.forEach { remove(it) } }.apply()
}

/** The icons' look (size, shape, round icons) goes back to the defaults. */
fun DebugInfoReporter.resetIcons() {
    removePrefs {
        it in setOf(
            "dralalio.launcher.key.ICON_SIZE_PERCENTAGE", "dralalio.launcher.key.ICON_SIZE_TYPE",
            "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", "dralalio.launcher.key.USE_ROUND_ICONS",
        )
    }
}

/** The process's recent log, in a dialog that copies it. */
fun DebugInfoReporter.exportLogs() {
    val log = try {
        Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", "500")).inputStream.bufferedReader().use { it.readText() }
    } catch (e: java.io.IOException) {
        errorReporter.report(e)
        return
    }
    showText("Logs", log.ifEmpty { "No log" })
}

/** Every tip shows again: the tips' dismissed and shown marks go. */
fun DebugInfoReporter.resetTips() {
    removePrefs { it.startsWith("dralalio.launcher.key.") && "_TIP_" in it }
}

/** Empties the cached icon files (the cache directory's entries named for icons). */
fun DebugInfoReporter.clearIconCache() {
    activity.cacheDir.listFiles()?.filter { "icon" in it.name.lowercase() }?.forEach { it.deleteRecursively() }
}

/** The onboarding runs again: its flags and done marks go. */
fun DebugInfoReporter.resetOnboarding() {
    removePrefs { it.startsWith("dralalio.launcher.key.") && "ONBOARDING" in it }
}

/** Every hint shows again: the tutorials' marks go. */
fun DebugInfoReporter.resetHints() {
    removePrefs { it.startsWith("dralalio.launcher.key.") && ("TUTORIAL" in it || "HINT" in it) }
}

/** The apps last launched over the last day, latest first (what usage access lets the app read). */
fun DebugInfoReporter.showLaunchStats() {
    val manager = activity.getSystemService(android.app.usage.UsageStatsManager::class.java)
    val end = System.currentTimeMillis()
    val stats = manager?.queryAndAggregateUsageStats(end - 86_400_000L, end).orEmpty()
    val text = stats.values.filter { it.lastTimeUsed > 0 }
        .sortedByDescending { it.lastTimeUsed }
        .joinToString("\n") { "${it.packageName}: ${java.util.Date(it.lastTimeUsed)}" }
    showText("Launch Stats", text.ifEmpty { "No usage data (usage access may not be granted)" })
}

/** When the last backup was made, and what the backup directory holds. */
fun DebugInfoReporter.showBackupInfo() {
    val time = prefs.getLong("dralalio.launcher.key.BACKUP_TIMESTAMP", 0L)
    showText(
        "Backup Info",
        "Last backup: ${if (time == 0L) "never" else java.util.Date(time).toString()}\n" +
            "Backup files: ${File(activity.cacheDir, "backup").sizeOnDisk()} bytes",
    )
}

/** Removes the temporary backup and restore files. */
suspend fun DebugInfoReporter.runCleanup() {
    File(activity.cacheDir, "backup").deleteRecursively()
    File(activity.cacheDir, "restore").deleteRecursively()
}

private fun DebugInfoReporter.account(): Account? =
    (org.koin.core.context.GlobalContext.get().getOrNull<AccountProvider>())?.currentAccount()

/** The signed-in account, or that none is. */
fun DebugInfoReporter.showAccountInfo() {
    val account = account()
    showText("Account Info", if (account == null) "Not signed in" else "E-mail: ${account.email ?: "none"}")
}

/** Whether the app can sync: only a signed-in account syncs. */
fun DebugInfoReporter.showSyncStatus() {
    val account = account()
    showText("Sync Status", if (account == null) "Not signed in: nothing syncs" else "Signed in: syncing as ${account.email ?: "account"}")
}

/** Checks that the debug helper's services resolve and the app's directories can be written, and shows the result. */
suspend fun DebugInfoReporter.runSelfTest() {
    val results = listOf(
        "Preferences" to runCatching { prefs.all }.isSuccess,
        "Error reporter" to runCatching { errorReporter }.isSuccess,
        "Files writable" to activity.filesDir.canWrite(),
        "Cache writable" to activity.cacheDir.canWrite(),
    )
    val text = results.joinToString("\n") { (name, ok) -> "$name: ${if (ok) "ok" else "failed"}" }
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { showText("Self Test", text) }
}
