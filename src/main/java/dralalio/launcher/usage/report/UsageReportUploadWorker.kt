/*
 * Builds a usage report and posts it to the backend's "usage-report" path from a WorkManager
 * coroutine worker. The report holds feed entries, launches, usage-stats sessions, notifications,
 * activities and survey answers for one time window. doWork takes the window start from the
 * reporter's preferences and calls uploadUsageReport for start..now. Only after a successful post
 * does it call onReportUploaded, which prunes stored rows and saves now as the next start, so a
 * failed upload is retried over the same window. A random report id is kept in app
 * SharedPreferences, and lastAllAppsUploadTime decides when every visible app is reported again.
 */
package dralalio.launcher.usage.report

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.net.Uri
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dralalio.launcher.backend.analytics.usage.model.UsageReport
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.savesystem.Database
import dralalio.launcher.usage.stats.UnknownAppUseException
import dralalio.launcher.util.exception.ServerConnectionException
import app.core.ApiRequests
import app.core.AppEntry
import app.core.AppListHolder
import app.core.AppListProvider
import app.core.AppSearchController
import app.core.BackendClient
import app.core.Callbacks
import app.core.ClockTextParams
import app.core.ColorSpan
import app.core.Constants
import app.core.SurveyAnswer
import app.core.CoordinateUtil
import app.core.CountryDetector
import app.core.DatabaseQuery
import app.core.DatabaseRow
import app.core.DeviceInfoProvider
import app.core.DurationMath
import app.core.ErrorLogger
import app.core.FeatureFlags
import app.core.FeedStat
import app.core.FileRefs
import app.core.FolderController
import app.core.InstalledAppsSource
import app.core.ItemFilter
import app.core.LegacyMigrationPref
import app.core.ListenerArgs
import app.core.NotificationDotsManager
import app.core.NotificationRangeStatement
import app.core.OnboardingRepository
import app.core.PermissionKey
import app.core.PermissionRequester
import app.core.RequestBuilder
import app.core.ShortcutAction2
import app.core.SingleTimeStatement
import app.core.SurveyRangeStatement
import app.core.TimeRangeStatement
import app.core.TimeZoneMonitor
import app.core.UpdateChecker
import app.core.UsageEvent
import app.core.UsageReportStore
import app.core.UsageReporter
import app.core.UsageStatsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

/**
 * Each Koin-injected dependency is declared under one type and cast to another interface where it
 * is used, so each cast assumes the bound instance implements both.
 */
class UsageReportUploadWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent {

	/**
	 * Lets other code run the upload and bookkeeping steps with its own times instead of doWork's
	 * single now.
	 */
	companion object {
		/** Moves the next report's start to nextTime after a report up to now (UsageReportUploadContinuation). */
		fun rescheduleNextUsageReport(worker: UsageReportUploadWorker, now: Long, nextTime: Long) =
			worker.onReportUploaded(now, nextTime)

		/** Builds and sends the report of from to to; false when it is to be tried again. */
		suspend fun buildUsageReport(worker: UsageReportUploadWorker, from: Long, to: Long, now: Long): Boolean =
			worker.uploadUsageReport(from, to, now)

		/**
		 * Keys 75 to 77 live in the app preferences or the reporter's preferences; 78 backs
		 * lastAllAppsUploadTime.
		 */
		private const val KEY_USAGE_ID = "dralalio.launcher.key.USAGE_ID"
		private const val KEY_USAGE_ID_GENERATION_TIME = "dralalio.launcher.key.USAGE_ID_GENERATION_TIME"
		private const val KEY_NEXT_USAGE_REPORT_TIME = "dralalio.launcher.key.NEXT_USAGE_REPORT_TIME"
		private const val KEY_LAST_ALL_APPS_UPLOAD_START_TIME = "dralalio.launcher.key.LAST_ALL_APPS_UPLOAD_START_TIME"

		// 85 days
		private const val USAGE_DATA_RETENTION = 7_344_000_000L
		// 6 days
		private const val USAGE_STATS_LOOKBACK = 518_400_000L
		// 6 hours
		private const val SESSION_LOOKBACK = 21_600_000L

		/**
		 * Gives each entry's source label. Shortcuts with actionType 0 report their url only when
		 * flag bit 4 is set: flags 5 gives the url, flags 2 gives "dynamic". ActionType 4 reports
		 * the url's host, and unknown types or entry kinds give null.
		 */
		private fun resolveSourceName(app: AppEntry): String? {
			return when (app) {
				is ColorSpan -> null
				is ClockTextParams -> app.launchInfo.component.className
				is ShortcutAction2 -> app.url.run {
					when (app.actionType) {
						0 -> if ((app.flags and 4) == 4) this else "dynamic"
						1 -> "legacy"
						2 -> "sesame"
						3 -> "folder"
						4 -> Uri.parse(this).host
						else -> null
					}
				}
				else -> null
			}
		}
	}

	val prefsStore: UsageReportStore by inject()
	private val usageSettings: FolderController by inject()
	private val database: Database by inject()
	val settings: InstalledAppsSource by inject()
	private val featureFlags: OnboardingRepository by inject()
	private val httpClient: BackendClient by inject()
	private val appPreferences: SharedPreferences by inject()
	private val usageDatabase: ItemFilter by inject()
	private val uploadPolicy: PermissionKey by inject()
	private val usageStatsProvider: UsageStatsSource by inject()
	private val installedApps: Callbacks by inject()
	private val accountProvider: AppListProvider by inject()

	/**
	 * Defaults to 0 when nothing is stored yet and is persisted through LegacyMigrationPref on
	 * every assignment.
	 */
	private var lastAllAppsUploadTime: Long by LegacyMigrationPref(appPreferences, KEY_LAST_ALL_APPS_UPLOAD_START_TIME, 0L, 2)

	/**
	 * Everything runs on the IO dispatcher because the work reads the database, reads preferences
	 * and makes a network call.
	 */
	override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
		// No run reports on a user who is not opted in, the typed command's included (UsageReportUploadContinuation's check).
		if (!(prefsStore as UsageReporter).isEnabled()) return@withContext Result.failure()
		// The same now ends this window and becomes the next start, so consecutive windows meet
		// without a gap.
		val now = System.currentTimeMillis()
		// With nothing stored yet, the first window starts at 0.
		val from = (prefsStore as UsageReporter).preferences.getLong(KEY_NEXT_USAGE_REPORT_TIME, 0L)
		if (uploadUsageReport(from, now, now)) {
			onReportUploaded(now, now)
			Result.success()
		} else {
			Result.retry()
		}
	}

	/**
	 * Each delete has its own try, so an SQLException in one still lets the other delete and the
	 * preference update run.
	 */
	private fun onReportUploaded(now: Long, nextTime: Long) {
		try {
			DatabaseQuery.perform(
				(usageDatabase as AppListHolder).feedDao.db, false, true,
				TimeRangeStatement(3, nextTime, now - USAGE_DATA_RETENTION)
			)
		} catch (e: SQLException) {
			ErrorLogger.log(e)
		}
		try {
			DatabaseQuery.perform(
				database.surveyResponseDao().db, false, true,
				SingleTimeStatement(14, nextTime)
			)
		} catch (e: SQLException) {
			ErrorLogger.log(e)
		}

		// The full-app timestamp moves forward only after a report that actually included all
		// apps.
		if (!CoordinateUtil.isWithin(lastAllAppsUploadTime, USAGE_DATA_RETENTION, now)) {
			lastAllAppsUploadTime = nextTime
		}

		(prefsStore as UsageReporter).preferences.edit().run {
			// commit writes synchronously, so the new start is stored before doWork returns
			// success.
			putLong(KEY_NEXT_USAGE_REPORT_TIME, nextTime)
			commit()
		}
	}

	@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
	private suspend fun uploadUsageReport(from: Long, to: Long, now: Long): Boolean {
		// The database range queries use end, one millisecond before to.
		val end = to - 1L

		// Reuses the stored id when it parses as a UUID. Otherwise a new one is created and stored
		// with its creation time.
		val usageId: UUID = run {
			val storedId = appPreferences.getString(KEY_USAGE_ID, null)
			if (storedId != null) {
				val idAge = System.currentTimeMillis() - appPreferences.getLong(KEY_USAGE_ID_GENERATION_TIME, 0L)
				if (0L <= idAge && idAge <= Long.MAX_VALUE) {
					try {
						return@run UUID.fromString(storedId)
					} catch (e: IllegalArgumentException) {
						// Malformed stored id, a new one is generated below
					}
				}
			}
			val newId = UUID.randomUUID()
			val generationTime = System.currentTimeMillis()
			val editor = appPreferences.edit()
			editor.putString(KEY_USAGE_ID, newId.toString())
			editor.putLong(KEY_USAGE_ID_GENERATION_TIME, generationTime)
			// apply writes in the background, so the id returned here may not yet be on disk.
			editor.apply()
			newId
		}

		// Rows whose key has no entry in this map are dropped by the loops below.
		val apps = (settings as AppSearchController).appsByKey()
		val timeZoneOffset = (usageSettings as TimeZoneMonitor).offsetMillis
		val launches = ArrayList<UsageReport.Launch>()
		val activities = ArrayList<UsageReport.Activity>()
		val appFeedEntries = ArrayList<UsageReport.FeedEntry>()

		// Feed stats are chosen by the retention cutoff now minus 85 days, not by the report
		// window.
		val feedStats = DatabaseQuery.perform(
			(usageDatabase as AppListHolder).feedDao.db, true, false,
			SingleTimeStatement(6, now - USAGE_DATA_RETENTION)
		) as List<FeedStat>
		for (feedStat in feedStats) {
			val app = apps[feedStat.key] ?: continue
			appFeedEntries.add(
				UsageReport.FeedEntry(
					app.info.packageName,
					resolveSourceName(app),
					feedStat.key.flags,
					feedStat.count, feedStat.reason, feedStat.position
				)
			)
		}

		// All visible apps are reported again once the previous full upload is outside the retention window
		if (!CoordinateUtil.isWithin(lastAllAppsUploadTime, USAGE_DATA_RETENTION, now)) {
			// Skips hidden entries and unavailable shortcuts. Each included app gets fixed values:
			// count 1, reason 4, position 0.
			for (app in apps.values) {
				if (!app.isVisible() || app is ShortcutAction2 && !app.isAvailable) continue
				appFeedEntries.add(
					UsageReport.FeedEntry(
						app.info.packageName,
						resolveSourceName(app),
						app.key.flags,
						1, 4, 0
					)
				)
			}
		}

		val launchEvents = DatabaseQuery.perform(
			database.launchDao().db, true, false,
			TimeRangeStatement(4, from, end)
		) as List<UsageEvent>
		for (event in launchEvents) {
			val app = apps[event.key] ?: continue
			launches.add(
				UsageReport.Launch(
					app.info.packageName,
					resolveSourceName(app),
					event.key.flags,
					event.timestamp,
					event.timeZoneOffset,
					event.duration,
					event.detail
				)
			)
		}

		if ((uploadPolicy as PermissionRequester).hasUsageStatsAccess() && FeatureFlags.isUsageStatsEnabled) {
			// Caps stats at six days back. Example: with now at day 10 and from at day 2, the
			// start is max(day 4, day 2), which is day 4.
			val lastChanceForUsageStats = maxOf(now - USAGE_STATS_LOOKBACK, from)
			val statsRange = DurationMath.range(lastChanceForUsageStats, to)
			// Request 6 hours more so that sessions which started before the range are still found.
			val statsAppPrefixRange = DurationMath.range(
				lastChanceForUsageStats - SESSION_LOOKBACK,
				to
			)
			val statsSource = usageStatsProvider as UpdateChecker

			// Any error that is not an UnknownAppUseException fails this cast and throws out of
			// the worker. An UnknownAppUseException gives no sessions.
			val appSessions = statsSource.appUsageSessions(statsAppPrefixRange, null).getOrElse { error ->
				error as UnknownAppUseException
				emptyList()
			}
			// A session is kept by its end time. One starting at 02:00 that lasts 3 hours ends at
			// 05:00, so it is kept if 05:00 lies in statsRange.
			val appSessionsInRange = appSessions.filter { session ->
				val sessionEnd = session.duration.inWholeMilliseconds + session.start
				statsRange.first <= sessionEnd && sessionEnd <= statsRange.last
			}
			for (session in appSessionsInRange) {
				val durationMillis = session.duration.inWholeMilliseconds
				// Sessions whose millisecond length does not fit in an Int are left out of the
				// report.
				val duration = if (Int.MIN_VALUE <= durationMillis && durationMillis <= Int.MAX_VALUE) {
					durationMillis.toInt()
				} else {
					null
				}
				if (duration != null) {
					// These launches carry no source, fixed flags of 9, and the current time zone
					// offset rather than one stored per event.
					launches.add(
						UsageReport.Launch(
							session.packageName, null, 9, session.start, timeZoneOffset,
							duration, 0
						)
					)
				}
			}

			val screenSessions = statsSource.screenSessions(statsAppPrefixRange).getOrElse { error ->
				error as UnknownAppUseException
				emptyList()
			}
			val screenSessionsInRange = screenSessions.filter { session ->
				val sessionEnd = session.duration.inWholeMilliseconds + session.start
				statsRange.first <= sessionEnd && sessionEnd <= statsRange.last
			}
			for (session in screenSessionsInRange) {
				val durationMillis = session.duration.inWholeMilliseconds
				// Screen sessions become activities of type 2 with detail 0, and their Long
				// duration is kept as is.
				activities.add(UsageReport.Activity(2, timeZoneOffset, 0, session.start, durationMillis))
			}
		}

		// Notifications are sent only when the remote config value is true; any other value gives
		// an empty list.
		val notifications: List<UsageReport.Notification> =
			if ((prefsStore as UsageReporter).remoteConfig.getBoolean("allow_usage_report_notification_upload") == true) {
				val notificationDao = database.notificationDao()
				val rows = DatabaseQuery.perform(
					notificationDao.db, true, true,
					NotificationRangeStatement(from, end, notificationDao, 1)
				) as List<DatabaseRow>
				rows.map { row ->
					val notification = row.notification
					UsageReport.Notification(
						row.metadata.packageName,
						notification.postTime,
						notification.removeTime,
						notification.importance,
						notification.flags,
						notification.category.asString,
						notification.priority,
						notification.removeReason,
						notification.interaction
					)
				}
			} else {
				emptyList()
			}

		val activityRows = DatabaseQuery.perform(
			database.activityDao().db, true, false,
			TimeRangeStatement(2, from, end)
		) as List<ListenerArgs>
		for (activity in activityRows) {
			activities.add(
				UsageReport.Activity(
					activity.type,
					activity.timeZoneOffset,
					activity.detail,
					activity.start,
					activity.duration
				)
			)
		}

		val surveyDao = database.surveyResponseDao()
		val surveyRows = DatabaseQuery.perform(
			surveyDao.db, true, false,
			SurveyRangeStatement(from, end, surveyDao, 1)
		) as List<SurveyAnswer>
		val surveyResponses = surveyRows.map { response ->
			UsageReport.SurveyResponse(
				response.survey.serialized,
				response.question,
				response.answer,
				response.text,
				response.context,
				response.timestamp,
				response.timeZoneOffset,
				response.version
			)
		}

		// Sets bit 1 for the state flag, bit 2 for a connected notification listener and bit 8 for
		// notification dots. Bit 0x100000 is set on every report.
		val isListenerConnected = NotificationListener.instance?.connection != null
		var flags = if ((featureFlags as DeviceInfoProvider).currentState().enabled) 1 else 0
		if (isListenerConnected) {
			flags = flags or 2
		}
		if ((installedApps as NotificationDotsManager).isNotificationDotsEnabled()) {
			flags = flags or 8
		}
		flags = flags or 0x100000

		// The country is null when none has been persisted.
		val countryCode = (accountProvider as CountryDetector).readPersistedCountry()?.country
		val sdkVersion = Build.VERSION.SDK_INT
		val manufacturer = Build.MANUFACTURER
		val model = Build.MODEL
		val report = UsageReport(
			usageId, now, from, to, timeZoneOffset, countryCode, sdkVersion, flags,
			appFeedEntries, launches, notifications, activities, surveyResponses
		)

		// If WorkManager stopped the worker, the built report is discarded and false is returned.
		// Nothing is pruned and the stored start stays, so the window is sent again later.
		if (isStopped) {
			return false
		}

		// Only ServerConnectionException turns into false, which means retry. Any other exception
		// from the request escapes the worker.
		return try {
			val client = httpClient
			val requestBuilder = RequestBuilder()
			ApiRequests.configure(requestBuilder, false)
			// The path is added after ApiRequests has set up the base request, and
			// createPostRequest encodes the report with its generated serializer.
			requestBuilder.appendPath("usage-report")
			val request = client.createPostRequest(requestBuilder.build(), report, UsageReport.serializer())
			httpClient.execute(request, FileRefs(2))
			true
		} catch (e: ServerConnectionException) {
			ErrorLogger.log(e)
			false
		}
	}

}
