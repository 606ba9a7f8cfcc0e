package app.core

import androidx.lifecycle.Lifecycle
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OnboardingPaywallController(
    eventSource: EventSource,
    private val scope: CoroutineScope,
    private val cacheGateway: CacheGateway,
    private val navigator: Navigator,
    @JvmField val onboardingRepository: OnboardingRepository,
    private val wallpaperMarker: WallpaperMarker,
    private val paywallSceneFactory: PaywallSceneFactory,
    private val markDismissedUseCase: MarkDismissedUseCase,
    private val trackSettingChange: TrackSettingChange,
    private val paywallLauncher: PaywallLauncher,
    private val purchaseHandler: PurchaseHandler,
) : SettingsChangeListener, ViewStateListener {

    @JvmField
    var pendingJob: CacheKey3? = null

    /** The offers cache under the name Java reads it by (SuspendBlock 27: result.source). */
    @JvmField
    val result: CacheGateway = cacheGateway

    @JvmField
    var onFinished: CallArgs? = null

    @JvmField
    var paywallShown = false

    @JvmField
    val lifecycleObserver = PaywallLifecycleObserver(this)

    /**
     * The purchase verifier, whose listeners the paywall step connects this controller to (SuspendBlock 27; the step's
     * end unregisters it, LauncherActionCoroutine2 8); the activity's search screen whose home destination the step
     * commits (SuspendBlock 27); and the sign-in and purchase host whose dialogs show a failed purchase (SuspendBlock 28).
     * Set where the container builds the controller (OnboardingJobsModule).
     */
    lateinit var analytics: CredentialRequest
    lateinit var dispatcher: SearchScreen
    lateinit var billing: ControllerHost

    private val _isPaywallVisible = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)

    /**
     * True while the paywall is visible or a load is in progress; collection starts on the first
     * subscriber and then keeps running in scope.
     */
    val uiState: StateFlow<Boolean> = combine(_isPaywallVisible, _isLoading) { visible, loading ->
        visible || loading
    }.stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = false,
    )

    /** Sets the paywall-visible flag (the paywall step clears it before the paywall opens). */
    fun setPaywallVisible(visible: Boolean) {
        _isPaywallVisible.value = visible
    }

    /** Sets the loading flag (the paywall step sets it while the billing state is a failure). */
    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    /** The activity-result dispatcher whose buffer the paywall watch is registered on (Java reads it as repository). */
    @JvmField
    val repository: Any = eventSource

    /**
     * Throws ClassCastException unless eventSource is the activity-result dispatcher: each refresh of its buffer
     * tries to show the paywall (lifecycleObserver), until the step ends and it is unregistered.
     */
    init {
        (eventSource as ActivityResultDispatcher).resultBuffer.observers.register(lifecycleObserver)
    }

    override fun onEvent(event: SettingsChangeEvent) {
        if (!event.enabled) return
        scope.launch { showPaywallIfStarted() }
    }

    suspend fun showPaywallIfStarted() {
        // The flag is set before the activity search, so this runs once even when no started
        // HomeActivity is found.
        if (paywallShown) return
        paywallShown = true
        // First HomeActivity that is still alive, not finishing and at least started
        var activity: HomeActivity? = null
        synchronized(ActivityRegistry) {
            val refs = ActivityRegistry.activityIterator()
            while (refs.hasNext()) {
                val candidate = (refs.next() as WeakReference<*>).get() as? HomeActivity
                if (candidate == null || candidate.isFinishing) {
                    continue
                }
                if (candidate.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    activity = candidate
                    break
                }
            }
        }
        if (activity != null) {
            paywallLauncher.launch(activity)
        }
        // Runs whether or not the paywall was launched.
        onFinished?.run()
    }

    override fun onViewStateChanged(viewState: PaywallViewState) {
        // Any state other than Loading clears the loading flag.
        _isLoading.value = viewState is Loading
        when (viewState) {
            is Failure -> scope.launch { showPaywallIfStarted() }
            is Success -> scope.launch { purchaseHandler.handle(viewState) }
            is Completed -> {}
            is Loading -> {}
        }
    }

    fun showOnboardingPaywall() {
        val onFinished = onFinished
        // Proceeds only when onFinished is set and its state matches the host's paywallState.
        if (onFinished == null || onFinished.state != onFinished.host.paywallState) {
            return
        }

        // First HomeActivity that is still alive, not finishing and at least started
        var activity: HomeActivity? = null
        // The registry monitor is held for the whole iteration.
        synchronized(ActivityRegistry) {
            val refs = ActivityRegistry.activityIterator()
            while (refs.hasNext()) {
                // Cleared references and non-HomeActivity entries are skipped.
                val candidate = (refs.next() as WeakReference<*>).get() as? HomeActivity
                if (candidate == null || candidate.isFinishing) {
                    continue
                }
                if (candidate.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    activity = candidate
                    break
                }
            }
        }
        if (activity == null) {
            return
        }

        val fragmentManager = activity.supportFragmentManager
        // The tag check keeps repeated events from adding a second paywall fragment.
        if (fragmentManager.findFragmentByTag("onboarding_paywall_fragment") != null) {
            return
        }

        // commitNow applies the add synchronously, so the next tag lookup already sees the
        // fragment.
        fragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                OnboardingPaywallFragment::class.java,
                null,
                "onboarding_paywall_fragment",
            )
            .commitNow()
    }
}
