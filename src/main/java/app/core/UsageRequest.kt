package app.core

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import android.os.UserHandle
import org.koin.core.context.GlobalContext

/** The window of app usage that the usage loader reads (AppUsageLoader): [start] to [end], in ms since the epoch. */
class UsageRequest(val start: Long, val end: Long)

/** The app usage that the usage loader read and hands its store (AppUsageLoader.loadAppUsage: kind 2). */
class UsageListUpdate(val usage: List<*>, val kind: Int)

/** The sessions of the given packages in the request's window (AppUsageLoader's data loader). */
fun UsageStatsSource.fetch(request: UsageRequest, packages: Set<String>): Result<List<UsageSession>> =
    appUsageSessions(request.start..request.end, packages)

/**
 * Reads every app's sessions in the checker's window and keeps them ([UpdateChecker.stored]); without usage access
 * it throws UnknownAppUseException (AppUsageLoader.storeUsage reports it).
 */
fun UpdateChecker.storeAll() {
    stored = appUsageSessions(beginTime..endTime, null).getOrThrow()
}

/** The device's own user, as the usage loader's user provider gives it (UserCache is the one). */
val FontQuery.myHandle: UserHandle
    get() = (this as UserCache).myHandle

/**
 * The usage statistics of [user]'s apps in the request's window (AppUsageLoader's usage fetcher). The system
 * answers only for this process's user; for another user, or with nothing recorded, it is null.
 */
fun AccessibilityNode.queryUsage(request: UsageRequest, user: UserHandle): List<UsageStats>? {
    if (user != Process.myUserHandle()) return null
    val manager = GlobalContext.get().get<Context>().getSystemService(UsageStatsManager::class.java) ?: return null
    return manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, request.start, request.end).takeIf { it.isNotEmpty() }
}
