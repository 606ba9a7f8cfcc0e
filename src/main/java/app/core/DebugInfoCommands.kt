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
 * The debug task (RUN_DEBUG_TASK), run in a coroutine: the hook a developer fills with the task to try, as the DEBUG
 * command is; it has nothing to run until then.
 */
suspend fun DebugInfoReporter.runDebugTask() {
}

/**
 * Enqueues one-time work under workName (the usage report upload command): work already queued under the name is
 * replaced, so the command always runs it anew. The scheduler's Result tells whether it was enqueued.
 */
suspend fun WorkScheduler.enqueueUniqueWork(workName: WorkName, request: androidx.work.OneTimeWorkRequest): Result<kotlin.Unit> =
    enqueueUniqueOneTimeWork(workName, request, androidx.work.ExistingWorkPolicy.REPLACE)
