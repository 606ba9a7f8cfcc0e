/*
 * Decides whether the launcher's media section is shown, from the connected audio outputs and a
 * stored hearing-aid preference. refreshMediaSection sets isActive from the item list and the
 * device-state setting, and while active an AudioDeviceWatcher stays registered with AudioManager.
 * checkHearingAidDevices scans the outputs and hands its verdict to setUseHearingAids, which sets
 * mediaSectionEnabled and reinserts the widgets when it changes. getMediaDevices and findMediaItem
 * expose items only while mediaSectionEnabled is true, and the suspend methods run dialogs and the
 * BLUETOOTH_CONNECT request while keeping the permission prompt and its flag in step.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import androidx.core.content.ContextCompat
import dralalio.launcher.R

class MediaSectionHearingAids(
    colorListener: ColorListener,
    source: BatchSource,
    scope: SectionScope,
    preferences: SharedPreferences,
    searchScreen: SearchScreen,
    private val context: Context,
    private val coroutineScope: BatchSettings,
    onboardingRepository: OnboardingRepository,
    clipboardStore: ClipboardStore,
    permissionRequester: PermissionRequester2,
    activityLauncher: ActivityLauncher,
    eventBus: SubscriptionHub,
    screenNavigator: ScreenNavigator,
    promptState: PromptState
) : WidgetSection(colorListener, scope), OnboardingEventListener,
    MediaDeviceListener, NotificationCallback {

    /**
     * Set only by setUseHearingAids to isActive && useHearingAids; gates getMediaDevices and
     * findMediaItem.
     */
    var mediaSectionEnabled: Boolean = false
    /**
     * Last value given to setUseHearingAids; a repeat of it is ignored there.
     */
    private var useHearingAids: Boolean = false
    /**
     * True between register and unregister calls, so neither runs twice in a row.
     */
    var deviceCallbackRegistered: Boolean = false
    /**
     * checkHearingAidDevices sets this when it sees a hearing aid and never clears it.
     */
    @JvmField var hasHearingAidDevice: Boolean = false
    /**
     * Computed by refreshMediaSection; while false, registerDeviceCallback does nothing.
     */
    @JvmField var isActive: Boolean = false

    val router: SearchScreen
    val onboardingRepository: OnboardingRepository
    @JvmField val settings: ClipboardStore
    val permissionChecker: PermissionRequester2
    val promptLogger: SubscriptionHub
    val flagStore: ScreenNavigator
    val promptState: PromptState
    @JvmField val mediaDevices: LoadedItem
    /**
     * May be null: the register and unregister calls skip it with ?., but checkHearingAidDevices
     * throws IllegalStateException.
     */
    val audioManager by lazy(LazyThreadSafetyMode.NONE) { ContextCompat.getSystemService(context, AudioManager::class.java) }
    val deviceCallback: Lazy<AudioDeviceWatcher>

    init {
        this.router = searchScreen
        searchScreen.home.mediaSection = this
        this.onboardingRepository = onboardingRepository
        this.settings = clipboardStore
        this.permissionChecker = permissionRequester
        this.promptLogger = eventBus
        this.flagStore = screenNavigator
        this.promptState = promptState
        // Throws ClassCastException unless source is a LauncherModel; onDeviceChanged compares
        // incoming lists against this one.
        this.mediaDevices = (source as LauncherModel).items
    }

    /**
     * Defaults to true when the key is unset.
     */
    // The preference itself, as AudioDeviceWatcher reads it.
    @JvmField val hearingAidPreference = DescriptorStringBuilder.booleanPreference(
        preferences,
        "dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION",
        true
    ).also { it.addListener(CallbackHub(10, this)) }
    /**
     * The delegate is read on every access, so each scan sees the stored value at that moment.
     */
    val useHearingAidsForMediaSection: Boolean by hearingAidPreference

    init {
        // Built on the first deviceCallback.value; NONE means no locking, so access has to stay on
        // one thread.
        deviceCallback = lazy(LazyThreadSafetyMode.NONE) { AudioDeviceWatcher(this) }
        OnboardingRepository.attach(this.onboardingRepository, this)
        // The cast throws unless activityLauncher is an ActivityResultDispatcher.
        val dispatcher = activityLauncher as ActivityResultDispatcher
        val listener = dispatcher.resultBuffer.listeners
        listener.addListener(this)
    }

    /**
     * The prompt is wanted only while active, while hasBluetoothConnectPermission returns true and
     * while flag 8192L, the one ensureBluetoothPermission sets, is not visible.
     */
    override fun shouldShowPrompt(key: MessageKey): Boolean {
        when (key) {
            MessageKey.MEDIA_SECTION_PERMISSION_PROMPT ->
                return isActive && hasBluetoothConnectPermission() &&
                        !(flagStore as OnboardingController).isFlagVisible(8192L)
            else -> {
                // Any other key goes to JvmHaltError.fail; if that returns, false is given.
                JvmHaltError.fail(key)
                return false
            }
        }
    }

    override fun onStop() {
        // Clearing the flag afterwards lets onResume register again.
        if (!deviceCallbackRegistered) return
        audioManager?.unregisterAudioDeviceCallback(deviceCallback.value)
        deviceCallbackRegistered = false
    }

    override fun onResume() {
        registerDeviceCallback()
    }

    fun checkHearingAidDevices() {
        // 2 = output devices
        val devices = audioManager?.getDevices(2)
            ?: error("Required value was null.")
        var enabled = false
        // Each headset case sets enabled either way; hasHearingAidDevice only decides whether the
        // scan stops. Example: outputs [hearing aid, A2DP] with the preference off: the hearing
        // aid sets hasHearingAidDevice but not enabled, then A2DP sets enabled and breaks, so true
        // is passed on. With none of the listed types, enabled stays false.
        for (device in devices) {
            when (device.type) {
                // Wired, Bluetooth A2DP and USB headsets or headphones
                3, 4, 8, 11, 22 -> {
                    if (!hasHearingAidDevice) {
                        enabled = true
                        continue
                    }
                    enabled = true
                    break
                }
                // Hearing aid
                23 -> {
                    hasHearingAidDevice = true
                    // With the preference off, a hearing aid alone does not enable the section and
                    // the scan goes on.
                    if (useHearingAidsForMediaSection) {
                        enabled = true
                        break
                    }
                }
                // BLE headset or speaker
                26, 27 -> {
                    if (!hasHearingAidDevice) {
                        enabled = true
                    } else {
                        enabled = true
                        break
                    }
                }
            }
        }
        setUseHearingAids(enabled)
    }

    suspend fun checkMediaSectionPermission(fromUser: Boolean): Boolean {
        // Suspends until the dialog returns; the cast throws unless the result is a ButtonType,
        // and only POSITIVE gives true.
        val action = SettingsDialogAction(this, fromUser, 4)
        val result = coroutineScope.showDialog(action)
        val positive = (result as ButtonType) == ButtonType.POSITIVE
        return positive
    }

    fun setUseHearingAids(useHearingAids: Boolean) {
        // An unchanged value returns at once, so widgets are reinserted only on a real change.
        if (useHearingAids == this.useHearingAids) return
        this.useHearingAids = useHearingAids
        // Example: isActive false with useHearingAids true gives enabled false, so the section
        // stays hidden.
        var enabled = false
        if (isActive) {
            if (useHearingAids) enabled = true
        }
        if (mediaSectionEnabled != enabled) {
            mediaSectionEnabled = enabled
            colorListener.insertWidgets(mediaDevices)
        }
    }

    override fun onSettingsChanged(event: SettingsChangeEvent) {
        refreshMediaSection()
    }

    override fun onDeviceChanged(items: LoadedItem) {
        // Lists other than mediaDevices are ignored.
        if (items != mediaDevices) return
        refreshMediaSection()
    }

    suspend fun shouldShowMediaSection(fromUser: Boolean): Boolean {
        val enabled = (onboardingRepository as LauncherSettingsHolder)
            .deviceState().enabled
        // With the setting on, items present and hasBluetoothConnectPermission true, the settings
        // dialog's answer is returned directly. Otherwise the calendar dialog runs, and true needs
        // the setting on, hasBluetoothConnectPermission false and a POSITIVE button; with the
        // setting off the answer is always false.
        val result = if (enabled && !mediaDevices.isEmpty()
            && hasBluetoothConnectPermission()) {
            return checkMediaSectionPermission(fromUser)
        } else {
            val action = CalendarDialogAction(enabled, this, fromUser)
            coroutineScope.showDialog(action)
        }
        var shouldShow = enabled && !hasBluetoothConnectPermission() &&
                result == ButtonType.POSITIVE
        return shouldShow
    }

    fun registerDeviceCallback() {
        // refreshMediaSection sets isActive before calling here, since this returns early while it
        // is false.
        if (deviceCallbackRegistered || !isActive) return
        audioManager?.registerAudioDeviceCallback(deviceCallback.value, null)
        // Reads the current outputs at once; the flag is set only afterwards, so if the scan
        // throws the flag stays false.
        checkHearingAidDevices()
        deviceCallbackRegistered = true
    }

    fun hasBluetoothConnectPermission(): Boolean {
        // With the feature flag off this returns false, which also keeps the prompt hidden;
        // otherwise it returns true when the checker reports BLUETOOTH_CONNECT as not granted.
        if (!FeatureFlags.bluetoothConnectEnabled) return false
        val hasPermission = !(permissionChecker as PermissionRequester)
            .isGranted(android.Manifest.permission.BLUETOOTH_CONNECT)
        return hasPermission
    }

    override fun getMediaDevices(): Collection<*> {
        // Returns the shared list itself, not a copy, while enabled.
        if (mediaSectionEnabled) return mediaDevices
        return emptyList<Any?>()
    }

    override fun findMediaItem(item: AppEntry): AppWidgetItem? {
        if (mediaSectionEnabled) {
            // A negative index, like a disabled section, gives null.
            val idx = CollectionsHelper.indexOfItem(mediaDevices, item)
            if (idx >= 0) return IndexedAppEntry(idx, item)
        }
        return null
    }

    override fun createPrompt(key: MessageKey, cardContext: CardContext): PromptCard? {
        when (key) {
            // Builds the nearby-devices music card with a More button; the remaining arguments go
            // to CardBuilder as they stand.
            MessageKey.MEDIA_SECTION_PERMISSION_PROMPT ->
                return CardBuilder.build(
                    cardContext.builder, cardContext,
                    R.string.dialog_permission_required_nearby_devices_music, null,
                    R.string.button_more, R.drawable.ic_ip_cat_music, null,
                    ActionDispatcher8(27, this), 212
                )
            else -> {
                JvmHaltError.fail(key)
                return null
            }
        }
    }

    suspend fun checkBluetoothConnectPermission(): Boolean {
        // With the feature flag off, no request is made and true is returned.
        if (!FeatureFlags.bluetoothConnectEnabled) return true
        val ok = (permissionChecker as PermissionRequester)
            .checkPermission(android.Manifest.permission.BLUETOOTH_CONNECT) as Boolean
        // The subscription is updated whatever the outcome, before the result is returned.
        promptLogger.updateSubscription(MessageKey.MEDIA_SECTION_PERMISSION_PROMPT, this)
        return ok
    }

    fun refreshMediaSection() {
        val enabled = !mediaDevices.isEmpty() && (onboardingRepository as LauncherSettingsHolder)
            .deviceState().enabled
        if (isActive == enabled) return
        // Assigned before registerDeviceCallback, which needs it already true.
        isActive = enabled
        if (enabled) {
            registerDeviceCallback()
        } else if (deviceCallbackRegistered) {
            audioManager?.unregisterAudioDeviceCallback(deviceCallback.value)
            deviceCallbackRegistered = false
        }
        // Going inactive clears useHearingAids, which hides the section through setUseHearingAids.
        if (!enabled) setUseHearingAids(false)
        promptLogger.updateSubscription(MessageKey.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    /**
     * Works on the passed section; without the grant it stops, otherwise it opens the media
     * destination with the current prompt state, sets the flag shouldShowPrompt checks and then
     * updates the subscription.
     */
    suspend fun ensureBluetoothPermission(section: MediaSectionHearingAids, fromUser: Boolean) {
        val granted = section.checkBluetoothConnectPermission()
        if (!granted) return
        val state = section.promptState
        val request = MediaSectionDestination(fromUser, state.value)
        section.router.switchScreen(request)
        (section.flagStore as OnboardingController).setFlag(true, 8192L)
        section.promptLogger.updateSubscription(MessageKey.MEDIA_SECTION_PERMISSION_PROMPT, section)
    }
}
