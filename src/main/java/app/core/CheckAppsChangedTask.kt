/*
 * Compares stored launcher entries against the currently listed launcher activities and sorts the
 * keys into sets for the result. Every listed activity enters the active set, keyed by component
 * and user serial. A stored entry with no matching activity goes to one of three removal sets,
 * chosen by its flag bits and age. A matched entry is dropped from the active set when
 * PreferencesStore.matches returns false. A lazily started background client is consulted only for
 * unmatched entries carrying bit 2, and its failure marks the result as not updated.
 */
package app.core

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

class CheckAppsChangedTask(private val environment: PreferencesStore) {

    suspend fun check(scope: CoroutineScope): CheckResult {
        val userHandles = environment.migrator as UserCache
        val pm = environment.context.packageManager

        // started lazily: only awaited for missing entries carrying flag 2
        val udb = scope.async(start = CoroutineStart.LAZY) {
            environment.session.controlFlags.startClient(isBackground = true)
        }

        val pref = environment.preferences
        // Defaults to 0 when the key was never written; the value is passed to matches.
        val lastUpdatedDbTime = pref.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0)

        val dbList = environment.keyStore.database.query(true, false) { it.toTrackInfoArray() }

        val info = environment.config.activityList()

        val uiCacheMap = HashMap<ServiceKey, LauncherActivityInfo>(info.size)
        val profileCache = userHandles.createSession()
        val actives = mutableSetOf<ServiceKey>()
        val removes = mutableSetOf<ServiceKey>()
        val atRemoves = mutableSetOf<ServiceKey>()
        val atUninst = mutableSetOf<ServiceKey>()
        val currentTime = System.currentTimeMillis()
        // 3 days
        val uninstThreshold = currentTime - 259200000L
        // 14 days
        val removeThreshold = currentTime - 1209600000L

        info.forEach { ai ->
            val cn = ai.componentName
            val serial = userHandles.getSerialForUser(ai.user)
            val appKey = ServiceKey(cn, serial)
            actives += appKey
            uiCacheMap[appKey] = ai
        }

        // Cleared only when the background client returns false; it stays true when the client is
        // never awaited.
        var updated = true

        dbList.forEach {
            val cn = ComponentName(it.title, it.path)
            val appKey = ServiceKey(cn, it.duration)
            val ai = uiCacheMap[appKey]
            // not found or disabled/hidden/removed
            if (ai == null) {
                if (it.count and 2 == 2) {
                    // The first await starts the lazy job, and later awaits reuse its result. A
                    // false result skips only this entry, because return@forEach moves on to the
                    // next one.
                    if (!udb.await()) {
                        updated = false
                        return@forEach
                    }
                }
                when {
                    it.count and 0x100 == 0x100 -> {
                        // The size field is compared as a timestamp. An entry older than three
                        // days is collected; a newer one lands in no set.
                        if (uninstThreshold > it.size) {
                            atUninst += appKey
                        }
                    }

                    it.count and 0x200 == 0x200 -> {
                        if (removeThreshold > it.size) {
                            atRemoves += appKey
                        }
                    }

                    else -> {
                        // Unmatched entries with neither bit set are collected regardless of age.
                        removes += appKey
                    }
                }
            } else {
                val foundPi = Analytics.getPackageInfo(pm, it.title)
                if (foundPi != null) {
                    val omittedByUser = ai.user
                    if (!PreferencesStore.matches(ai, it, foundPi, omittedByUser, profileCache, lastUpdatedDbTime, false)) {
                        // The active set therefore keeps unstored activities, matched ones that
                        // pass matches, and those whose package info lookup returned null.
                        actives -= appKey
                    }
                }
            }
        }

        // Cancels the job if it was never started or is still running.
        udb.cancel(null)

        AppLog.info("CheckAppsChangedTask: upsert=$actives disable=$removes hide=$atUninst remove=$atRemoves")
        return CheckResult(actives, atRemoves, removes, atUninst, updated)
    }
}
