/*
 * Runs a single numbered settings migration as a suspend function value, chosen by the index given
 * at construction. Each step pulls what it needs from the MigrationContext through Koin's get. It
 * then refreshes through refresh with a numeric level, reloads icons, sets flags, or removes stale
 * preference keys. Several steps cast looked-up interfaces to concrete implementations to reach
 * their members, so they depend on those bindings. Steps 12 and 13 share state: step 12 may set
 * legacyMigrationPref on the consent store, and step 13 skips its consent update when that flag is
 * set.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

// Runs one settings migration, picked by index; any index above 12 runs the last one.
class SettingsResetCoroutine(
    private val launcher: MigrationContext,
    private val index: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Negative indexes also fall to the else branch, so any value outside 0..12 runs step13.
        when (index) {
            0 -> step0()
            1 -> step1()
            2 -> step2()
            3 -> step3()
            4 -> step4()
            5 -> step5()
            6 -> step6()
            7 -> step7()
            8 -> step8()
            9 -> step9()
            10 -> step10()
            11 -> step11()
            12 -> step12()
            else -> step13()
        }
    }

    // Step 0
    private suspend fun step0() {
        // The cast to TaskQueueImpl throws ClassCastException if another implementation is bound.
        val taskQueue = launcher.get<TaskQueue>() as TaskQueueImpl
        // Draining happens only when tasks are pending; an empty queue is left alone.
        if (taskQueue.hasTasks()) {
            taskQueue.drain()
        }
    }

    // Step 1
    private suspend fun step1() {
        // Installed entries are queried on the IO dispatcher, then the sync runs on the caller's
        // context with those entries and every data source from DataSources.
        val entries = withContext(Dispatchers.IO) { launcher.queryInstalledEntries() }
        val sources = launcher.get<DataSources>()
        val settings = SettingsSync(
            false, true, entries, sources.database, sources.appDao,
            sources.shortcutDao, sources.folderDao, sources.widgetDao, sources.iconDao
        )
        settings.safelyProcessDataSources()
    }

    // Step 2
    private suspend fun step2() {
        launcher.refresh(3)
    }

    // Step 3
    private suspend fun step3() {
        val iconRepository = launcher.get<IconRepository>()
        iconRepository.reload()

        val flagStore = launcher.get<FlagStore>() as FlagStoreImpl
        // When the status snapshot is inactive, every mask bit is set one at a time; when it is
        // active, only 16384 (bit 14) is set.
        if (!(flagStore.statusSource as StatusRepository).snapshot().isActive) {
            // Enables every single-bit flag contained in the default mask
            for (bit in 0 until 64) {
                val flag = 1L shl bit
                // 369665 equals 0x5a401, so no higher bit can be in the mask and the loop stops
                // early; for example, bit 19 gives 524288, which is past the bound.
                if (flag > 369665L) {
                    break
                }
                // Bits 0, 10, 13, 15, 16 and 18 pass this test; bit 1 gives 2, which the mask
                // lacks, so it is skipped.
                if ((0x5a401L and flag) == flag) {
                    flagStore.setFlag(true, flag)
                }
            }
        } else {
            flagStore.setFlag(true, 16384L)
        }
    }

    // Step 4
    private suspend fun step4() {
        launcher.refresh(1)
        // The removals are queued on one editor and take effect together at apply.
        val editor = launcher.settingsPrefs.edit()
        editor.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR")
        editor.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR")
        editor.remove("dralalio.launcher.key.WALLPAPER_DARK_TEXT")
        editor.remove("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND")
        editor.remove("dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY")
        editor.remove("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE")
        editor.remove("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS")
        // The categorization permission is read from the stored prefs; when it is absent or false,
        // both icon assistant keys are also removed.
        if (!launcher.settingsPrefs.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)) {
            editor.remove("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED")
            editor.remove("dralalio.launcher.key.ICON_ASSISTANT_ENABLED")
        }
        editor.apply()
    }

    // Step 5
    private suspend fun step5() {
        launcher.refresh(1)
    }

    // Step 6
    private suspend fun step6() {
        val iconRepository = launcher.get<IconRepository>()
        iconRepository.reload()
    }

    // Step 7
    private suspend fun step7() {
        launcher.refresh(3)
    }

    // Step 8
    private suspend fun step8() {
        val iconPackSettings = launcher.get<IconPackSettings>()
        val statusSource = launcher.get<StatusSource>()
        // The options and the refresh apply only when the selected pack is "~dots~"; the two dots
        // preference keys below are removed either way.
        if ((iconPackSettings as IconPackSettingsImpl).selectedIconPackId() == "~dots~") {
            var options: AnyconsOptions? = null
            // An inactive status leaves options null, and that null is what applyAnyconsOptions
            // receives.
            if ((statusSource as StatusRepository).snapshot().isActive) {
                options = AnyconsOptions(DotsStyle(Shape.DOT, ColorPalette.APP_COLORS))
            }
            iconPackSettings.applyAnyconsOptions(options)
            launcher.refresh(2)
        }
        val editor = launcher.settingsPrefs.edit()
        editor.remove("dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR")
        editor.remove("dralalio.launcher.key.NL_DOTS_ICON_PACK_SHAPE")
        editor.apply()
    }

    // Step 9
    private suspend fun step9() {
        launcher.refresh(2)
    }

    // Step 10
    private suspend fun step10() {
        // The shape path key is applied before refresh(2) runs.
        val editor = launcher.settingsPrefs.edit()
        editor.remove("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH")
        editor.apply()
        launcher.refresh(2)
    }

    // Step 11
    private suspend fun step11() {
        val consentStore = launcher.get<ConsentStore>() as AnalyticsConsent
        val migrationState = consentStore.migrationState
        val consentUpdater = consentStore.consentUpdater
        val settingsPrefs = consentStore.preferences

        // contains separates a stored false from a missing key, since getBoolean returns false for
        // both.
        val hasPrefKey = settingsPrefs.contains("dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2")
        val migrationFlag = settingsPrefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2", false)

        // Consent is re-persisted only when the pre-V2 value exists, the updater's legacy flag is
        // unset, and the stored value matches the current analytics setting.
        if (hasPrefKey && !consentUpdater.legacyMigrationPref && migrationFlag == consentStore.isAnalyticsEnabled()) {
            // Marketing consent is granted only with analytics on; with analytics enabled in a
            // non-marketing region, the call is persistConsent(true, false, isEu).
            consentUpdater.persistConsent(
                consentStore.isAnalyticsEnabled(),
                consentStore.isAnalyticsEnabled() && migrationState.regionCode().isMarketing,
                migrationState.regionCode().isEu
            )
        }
    }

    // Step 12
    private fun step12() {
        val consentStore = launcher.get<ConsentStore>() as AnalyticsConsent
        val analyticsWrapper = consentStore.analyticsWrapper
        val settingsPrefs = consentStore.preferences

        // Runs for V2 or any later terms version; earlier versions leave consent untouched.
        if (consentStore.networkMonitor.state >= TermsVersion.V2) {
            val hasPrefKey = settingsPrefs.contains("dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2")
            val migrationFlag = settingsPrefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2", false)
            if (consentStore.isAnalyticsEnabled()) {
                analyticsWrapper.setConsent(true, consentStore.migrationState.regionCode().isMarketing)
            } else {
                analyticsWrapper.setConsent(false, false)
                // With analytics off, a stored true pre-V2 value turns collection back on through
                // the client. Any other case marks legacyMigrationPref, so step13 later skips its
                // update.
                if (hasPrefKey && migrationFlag) {
                    val client = analyticsWrapper.analytics.client
                    client.execute(CollectionEnabledUpdate(client, true))
                } else {
                    consentStore.legacyMigrationPref = true
                }
            }
        }
    }

    // Step 13
    private fun step13() {
        // Both keys are removed whatever the consent state.
        val editor = launcher.settingsPrefs.edit()
        editor.remove("dralalio.launcher.key.PRESS_HOME_TO_SEARCH")
        editor.remove("dralalio.launcher.key.INVEX_FLAGS")
        editor.apply()

        val consentStore = launcher.get<ConsentStore>() as AnalyticsConsent
        // Only the exact V2 version qualifies here, unlike the at-least check in step12.
        if (consentStore.networkMonitor.state == TermsVersion.V2 && !consentStore.isAnalyticsEnabled()) {
            if (!consentStore.legacyMigrationPref) {
                consentStore.applyPreferenceUpdate(false, false)
            }
        }
    }
}
