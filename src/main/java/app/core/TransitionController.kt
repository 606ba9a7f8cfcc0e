package app.core

import android.content.SharedPreferences
import dralalio.launcher.backend.takeout.model.TakeoutRequestOkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import org.koin.core.context.GlobalContext

/**
 * The analytics data request (the takeout that the privacy settings offer), as the container builds it
 * (ServiceFactory2 18): the consent it reads, the app's preferences and config, the backend client that asks for the
 * data, the error reporter that failures other than the backend's answers go to (settings), and the dispatcher,
 * transitions and scope of the screens that show the answer. It is the UsageReporter that ChoiceListener hands to
 * ActionDispatcher 6, whose dialog runs its request (AssistantIconCoroutine 7): one object (rule 1). The usage breaker's
 * page plays its preview video through it (UsageBreakerController.reporter), with the container's media sources and
 * haptics and a member-less clock, as the icon pack page's player (ColumnSettings), and the player's own settings
 * (PlayerViewHolder casts them to ConsentSettingsImpl): nothing defers the preview, so it is prepared at once.
 */
class TransitionController(
    @JvmField val consentStore: ConsentStore,
    preferences: SharedPreferences,
    @JvmField val appConfig: AppConfig,
    @JvmField val backendClient: BackendClient,
    @JvmField val settings: AnimationConfig,
    @JvmField val dispatcher: ActionDispatcher7,
    @JvmField val transitionSpecs: TransitionSpecs,
    @JvmField val scope: AppScope,
    @JvmField val consentSettings: ConsentSettings,
) : UsageReporter(preferences, appConfig, GlobalContext.get().get(), backendClient, GlobalContext.get().get(), object : Clock2 {},
    ConsentSettingsImpl(false)) {
    /** Where the request's outcome shows (AssistantIconCoroutine.showAnalyticsAndRequest). */
    @JvmField val state = State()

    init {
        scheduler = transitionSpecs
    }

    /** Shows each outcome as the dialog that it fills (DatabaseTask 27 on success, TakeoutErrorUpdate on an error). */
    class State {
        fun showAnalyticsSuccess(update: Any) {
            DialogDispatcher().post(update)
        }
    }

    companion object {
        /**
         * Asks the backend to send the user the data it holds about this device: a POST of v2/analytics/takeout made
         * for the device (its id from the preferences). The backend's refusal is an HttpException, an unreachable
         * backend a ServerUnreachableException.
         */
        suspend fun requestTakeout(controller: TransitionController): TakeoutRequestOkResponse = withContext(Dispatchers.IO) {
            val client = controller.backendClient
            val url = RequestBuilder().apply {
                ApiRequests.setBaseUrl(this, true)
                addPathSegment("analytics")
                addPathSegment("takeout")
            }.build()
            val device = controller.preferences.getString(SettingsRepository.DEVICE_ID, null)?.let(::DeviceAuth)
            client.execute<TakeoutRequestOkResponse>(client.createRequest(url, kotlin.Unit, kotlin.Unit.serializer(), device))
        }
    }
}
