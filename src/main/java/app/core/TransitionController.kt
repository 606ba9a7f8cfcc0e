package app.core

import android.content.SharedPreferences

/**
 * The analytics data request (the takeout that the privacy settings offer), as the container builds it
 * (ServiceFactory2 18): the consent it reads, the app's preferences and config, the backend client that
 * asks for the data, and the dispatcher, transitions and scope of the screens that show the answer.
 */
class TransitionController(
    @JvmField val consentStore: ConsentStore,
    @JvmField val preferences: SharedPreferences,
    @JvmField val appConfig: AppConfig,
    @JvmField val backendClient: BackendClient,
    @JvmField val animationConfig: AnimationConfig,
    @JvmField val dispatcher: ActionDispatcher7,
    @JvmField val transitionSpecs: TransitionSpecs,
    @JvmField val scope: AppScope,
    @JvmField val consentSettings: ConsentSettings,
)
