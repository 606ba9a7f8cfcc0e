package dralalio.launcher.analytics.consent

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.FirebaseAnalyticsWrapper
import app.core.AppConfig2
import app.core.BackendClient
import app.core.GdprConsentManager
import app.core.ServerHosts
import app.core.TermsMigrationController
import dralalio.launcher.devserver.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

/**
 * The GDPR consent sync worker under WorkManager, with the input that GdprConsentManager.persistConsent gives it: it posts
 * the consent to the backend stand-in, and asks for a retry when the backend cannot be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GdprConsentSyncWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * TermsMigrationController and GdprConsentManager share this one preferences file.
     */
    private val preferences = context.getSharedPreferences("consent-test", Context.MODE_PRIVATE)
    private lateinit var servers: BackendStandIn

    @Before
    fun setUp() {
        servers = BackendStandIn.start(File("target/test-served"))
        System.setProperty(ServerHosts.PROPERTY, servers.base)
        // Config names the plain android.app.Application, so this module is the only Koin graph
        // the worker can resolve from.
        startKoin {
            modules(module {
                single { BackendClient() }
                single { TermsMigrationController(preferences, AppConfig2()) }
                single { GdprConsentManager(context, preferences, FirebaseAnalyticsWrapper(context)) }
            })
        }
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun tearDown() {
        // stopKoin lets the next test's startKoin run. Koin refuses to start while a context is
        // already running.
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        System.clearProperty(ServerHosts.PROPERTY)
        servers.close()
    }

    private fun sync(): WorkInfo {
        val request = OneTimeWorkRequestBuilder<GdprConsentSyncWorker>().setInputData(workDataOf(
            "param_google_analytics_id" to "analytics-1",
            "param_is_gdpr_user" to true,
            "param_consent_given" to true,
            "param_marketing_consent_given" to false,
        )).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val info = workManager.getWorkInfoById(request.id).get()!!
            // && binds tighter than ||. A first failed attempt that asks for a retry leaves the
            // work ENQUEUED with runAttemptCount 1, so sync returns at once without waiting for
            // the backoff. On timeout it returns whatever state the work has, for the assertions
            // to report.
            if (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0 || System.currentTimeMillis() > deadline) return info
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theWorkerPostsTheConsentToTheBackend() {
        assertEquals(WorkInfo.State.SUCCEEDED, sync().state)
        val posted = servers.consents.getValue("analytics-1")
        assertEquals("true", posted["consentGiven"].toString())
        assertEquals("false", posted["marketingConsent"].toString())
        assertEquals("1", posted["tosVersion"].toString())
    }

    @Test
    fun anUnreachableBackendIsRetried() {
        servers.close()
        val info = sync()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(1, info.runAttemptCount)
    }
}
