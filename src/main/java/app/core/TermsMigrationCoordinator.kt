/*
 * Runs a terms migration flow: it first refreshes the persisted country, then shows a migration
 * dialog through the dispatcher and branches on the result's type ordinal. Accepting paths call
 * acceptMigrationTarget on the store before updateLock on the view. A second, forced decision
 * dialog appears only when the consent manager's isAvailable returns true. One branch ends in
 * awaitRetryDelay, which fetches an identifier, waits, then dispatches it.
 */
package app.core

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class TermsMigrationCoordinator(
    val context: AppListProvider,
    val settings: AppConfig2,
    val dispatcher: ActionDispatcher7,
    val store: TermsMigrationController,
    val view: ConsentStore,
) {
    val dateFormatter: DateTimeFormatter = DateTimeFormatter
        .ofLocalizedDate(FormatStyle.LONG)
        .withLocale(Locale.getDefault())

    suspend fun runTermsMigration() {
        // Refresh the persisted country when it is missing or at least 28 days old
        val screenLoader = context as ScreenLoader
        val userCountry = screenLoader.readPersistedCountry()
        if (userCountry != null) {
            // 28 days is 2,419,200,000 ms, and a timestamp exactly that old counts as expired.
            val expired = System.currentTimeMillis() - userCountry.timestamp >= 28L * 24 * 60 * 60 * 1000
            if (expired) {
                screenLoader.persistUserCountry()
            }
        } else {
            screenLoader.persistUserCountry()
        }

        // The cast throws ClassCastException if view is not an AnalyticsConsentManager.
        val settings = view as AnalyticsConsentManager
        val didAcceptTermsMigration = settings.isAvailable()
        val pendingTerms = store.pendingState
        val pendingTermsLabel = pendingTerms.label

        Analytics2.track(ScreenEvent, "terms_migration_dialog")
        val migrationDialogResult = dispatcher.loadScreenConfig(
            DialogActionHandler(this, pendingTerms, pendingTermsLabel, 19)
        )
        when (migrationDialogResult.type.ordinal) {
            0, 2 -> {
                // The third choice only goes on when the dialog reports acceptance
                if (migrationDialogResult.type.ordinal == 2 && !migrationDialogResult.accepted) return
                // Read before the store changes, and used as the lock value on the path where
                // isAvailable returned false.
                val analyticsEnabledBeforeDecision = settings.isAnalyticsEnabled()
                if (!didAcceptTermsMigration) {
                    store.acceptMigrationTarget(pendingTerms)
                    view.updateLock(analyticsEnabledBeforeDecision)
                    return
                }

                val forcedMigrationDecision = dispatcher.loadScreenConfig(
                    TermsMigrationActionHandler(24, pendingTerms)
                )
                // Ordinal 0 accepts and locks. Ordinal 1 accepts only when the dialog reports
                // acceptance. Ordinal 2 always accepts. Ordinals 1 and 2 leave the lock false.
                when (forcedMigrationDecision.type.ordinal) {
                    0 -> {
                        store.acceptMigrationTarget(pendingTerms)
                        view.updateLock(true)
                        val limit = Constants.value
                        // Two seconds converted to milliseconds, so about 2000 ms pass before the
                        // dispatch.
                        awaitRetryDelay(CursorUtils.toMillis(2, TimeUnitKind.SECONDS))
                        return
                    }
                    1 -> {
                        if (forcedMigrationDecision.accepted) {
                            store.acceptMigrationTarget(pendingTerms)
                            view.updateLock(false)
                        }
                        return
                    }
                    2 -> {
                        store.acceptMigrationTarget(pendingTerms)
                        view.updateLock(false)
                        return
                    }
                    else -> {
                        ErrorLog2.logUnknownType()
                        return
                    }
                }
            }
            // Ordinal 1 leaves both the store and the lock untouched.
            1 -> return
            else -> {
                ErrorLog2.logUnknownType()
                return
            }
        }
    }

    suspend fun awaitRetryDelay(delayMillis: Long) {
        // The identifier is fetched before the delay and dispatched after it.
        val migrationUrl = dispatcher.queryWorkSpecIds(ActionDispatcher5(25))
        DelayHelper.delay(delayMillis)

        dispatcher.dispatch(migrationUrl, true)
    }
}
