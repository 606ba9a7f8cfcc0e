/*
 * Reports app sessions to an attribution backend and schedules a daily worker to send them.
 * reportDailySession records a start time and enqueues the periodic work. sendSession, called
 * directly or through startSessionJob, gathers install times, the installer and the referrer, then
 * passes them to sendRequest. sendRequest builds the URL and wraps the body with
 * buildRequestContext, which adds the app id, the Android id, a persisted device UUID, the locale,
 * the build id and the country. A non-forced session goes out only within 14 days of the stored
 * start time, so reportDailySession must have run first.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import dralalio.launcher.analytics.singular.SingularSessionReportWorker
import dralalio.launcher.backend.analytics.singular.model.SingularInstallReferrer
import dralalio.launcher.backend.analytics.singular.model.SingularRequest
import dralalio.launcher.backend.analytics.singular.model.SingularRequestContext
import dralalio.launcher.backend.analytics.singular.model.SingularSessionParameters
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import org.koin.core.component.KoinComponent

/**
 * Dependencies come in through the constructor; KoinComponent lets the class resolve
 * AndroidIdSource from Koin itself.
 */
class SessionReporter(
    preferences: SharedPreferences,
    private val context: Context,
    private val scope: CoroutineScope,
    private val packageManager: PackageManager,
    private val client: BackendClient,
    private val settings: ConsentStore,
    private val requestSender: RequestSender,
    private val api: AppListProvider,
    private val scheduler: TransitionSpecs,
    private val logger: AppConfig2,
) : KoinComponent {
    /**
     * The Koin lookup runs in this lambda; buildRequestContext reads the value and casts it back
     * to AndroidIdSource.
     */
    private val lazyService =
        LazyValue<Any?> { getKoin().get<AndroidIdSource>() }

    /**
     * Start of the 14-day window in epoch milliseconds, kept in preferences under this key; it is
     * null until reportDailySession writes it.
     */
    private var firstInstallTimestamp by LongPref(
        preferences,
        "dralalio.launcher.key.SITS",
        null
    )
    /**
     * Device UUID as text, kept in preferences; buildRequestContext replaces it when it is missing
     * or fails to parse.
     */
    private var singularDeviceIdString by LegacyMigrationPref<String?>(
        preferences, "dralalio.launcher.key.SDID", null
    )

    /**
     * force skips the 14-day check and is also sent as isFreshInstall, so a forced call is
     * reported as a fresh install.
     */
    suspend fun sendSession(
        force: Boolean
    ) {
        // Reject session if over 14 days since first install
        if (!force && !isFirstInstallRecent()) {
            return
        }

        // Both lookups run on the IO dispatcher, one after the other.
        val referrerDetails = withContext(Dispatchers.IO) { loadInstallReferrer() }
        val packageInfo = withContext(Dispatchers.IO) { loadPackageInfo() }

        // Uses the referrer's install-begin time when there is one. Otherwise the package's first
        // install time is cut from milliseconds to seconds, so 1_234_567 ms becomes 1_234 s.
        val installTimeSeconds =
            referrerDetails?.installBeginTimestampSeconds
                ?: (packageInfo.firstInstallTime / 1_000L)
        val updateTimeSeconds = packageInfo.lastUpdateTime / 1_000L

        // With no referrer, googlePlayInstallReferrer is null. The received time is taken at this
        // point, in whole seconds.
        val referrer =
            referrerDetails?.let {
                SingularInstallReferrer(
                    installBeginTimestampServerSeconds =
                        it.installBeginTimestampSeconds.toString(),
                    installReferrerString = it.installReferrer,
                    referrerClickTimestampServerSeconds =
                        it.referrerClickTimestampSeconds.toString(),
                    referrerReceivedTimestampSeconds =
                        (System.currentTimeMillis() / 1_000L).toString(),
                )
            }

        sendRequest(
            uri = "session",
            body =
                SingularSessionParameters(
                    isFreshInstall = force,
                    initialInstallTimeSeconds = installTimeSeconds,
                    lastInstallTimeSeconds = updateTimeSeconds,
                    installer = packageManager.installer(),
                    googlePlayInstallReferrer = referrer
                ),
            serializer = SingularSessionParameters.serializer()
        )
    }

    fun isFirstInstallRecent(): Boolean {
        // With no stored time the result is false. 14 days is 1,209,600,000 ms, so a start at T
        // counts as recent while now is below T + 1,209,600,000.
        return firstInstallTimestamp?.let {
            System.currentTimeMillis() < it + 14.days.inWholeMilliseconds
        } ?: false
    }

    suspend fun reportDailySession() {
        // Every call overwrites the start time, so the 14-day window restarts from the latest
        // call.
        firstInstallTimestamp = System.currentTimeMillis()

        // The first run comes a day after enqueueing, then about daily, only on a connected
        // network and when the battery is not low; finished results are kept for at least an hour.
        val request =
            PeriodicWorkRequest.Builder(SingularSessionReportWorker::class.java, 1, TimeUnit.DAYS)
                .setInitialDelay(1, TimeUnit.DAYS)
                .setConstraints(
                    Constraints(
                        requiredNetworkType = NetworkType.CONNECTED,
                        requiresBatteryNotLow = true,
                    )
                )
                .keepResultsForAtLeast(1, TimeUnit.HOURS)
                .build()

        // A failed update is rethrown to the caller through getOrThrow.
        scheduler.update(
            WorkName.SNG_DAILY_SESSION_REPORT,
            request
        ).getOrThrow()
    }

    fun startSessionJob(source: String) {
        // Launched in the injected scope, so the caller gets neither a result nor an error back.
        // source is not read.
        scope.launch {
            sendSession(force = false)
        }
    }

    suspend fun buildRequestContext(): SingularRequestContext {
        val config =
            withContext(Dispatchers.IO) { loadLocalSource() }
        // first() suspends until the flow emits a value and uses only that one; the cast throws if
        // the Koin object is not an AndroidIdSource.
        val android = (lazyService.value as AndroidIdSource).initializeInstallerUrl().first()
        // The cast throws if api is not also a CountryDetector; a null result leaves the country
        // field null.
        val ipDetails = (api as CountryDetector).resolveCountry()

        // Reuse the stored device id if it parses, otherwise create and store a new one
        val deviceId =
            synchronized(this) {
                val storedId =
                    singularDeviceIdString?.let {
                        try {
                            UUID.fromString(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                storedId ?: UUID.randomUUID().also { singularDeviceIdString = it.toString() }
            }

        val osVersion = Build.VERSION.RELEASE
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Empty parts fall back to defaults, so a locale with language "en" and no country gives
        // "en_XX".
        val (language, country) = Locale.getDefault()
            .let { it.language.ifEmpty { "zz" } to (it.country.ifEmpty { "XX" }) }
        // The arguments are positional, so their order must match SingularRequestContext's
        // parameters.
        return SingularRequestContext(
            config.id,
            android.id,
            deviceId,
            "${language}_${country}",
            "Build/${Build.ID}",
            ipDetails?.country
        )
    }

    suspend fun <T : SingularRequestBody> sendRequest(
        uri: String,
        body: T,
        serializer: KSerializer<T>
    ) {
        // The path is attribution followed by uri, so sendSession posts to attribution/session.
        val request =
            UrlBuilder().apply {
                singularUrl(false)
                path("attribution")
                path(uri)
            }.build()
        // The context is rebuilt for each request, so every send repeats the device id, Android id
        // and country lookups.
        val call =
            client.send(
                request = request,
                body =
                    SingularRequest(
                        body,
                        buildRequestContext()
                    ),
                serializer = SingularRequest.serializer<T>(serializer)
            )
        // The call runs on IO with an empty callback, so the response is not inspected here.
        withContext(Dispatchers.IO) { client.execute(call) { } }
    }

    /** Where this install came from, as the Play Store's install referrer service tells it (none here: see InstallReferrerSource). */
    private fun loadInstallReferrer(): InstallReferrerDetails? = InstallReferrerSource(context).load()

    /** This app's id as the reports name it (its package). */
    private fun loadLocalSource(): AppIdentity = AppIdentity(context.packageName)

    /** This app's package as the package manager knows it (install and update times). */
    private fun loadPackageInfo(): PackageInfo = packageManager.getPackageInfo(context.packageName, 0)

    /** The package that installed this app (the store), or null when it was not installed by one. */
    private fun PackageManager.installer(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) getInstallSourceInfo(context.packageName).installingPackageName
        else @Suppress("DEPRECATION") getInstallerPackageName(context.packageName)
}
