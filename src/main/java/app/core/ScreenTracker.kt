package app.core

import android.content.Context
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.time.Duration.Companion.minutes

/**
 * Keeps the current [TrackedScreen] and logs the first opening of screens bound to a [BaseActivity].
 */
class ScreenTracker(val context: Context) : BatchSettings, Navigator, KoinComponent {

	companion object {

		/**
		 * Longest time [loadScreenConfig] waits before falling back to a neutral configuration.
		 */
		private val SCREEN_TIMEOUT = 15.minutes

		/** [SCREEN_TIMEOUT] in milliseconds, as a screen that waits for its answer reads it (ScreenStateLambda). */
		val timeoutMillis: Long get() = SCREEN_TIMEOUT.inWholeMilliseconds

		/**
		 * Binds [screenKey] to [session] while the session is started, releasing the previous binding first. A null
		 * [screenKey] or a session that isn't started only releases the previous binding. The first opening of the
		 * screen is logged.
		 */
		@JvmStatic
		suspend fun trackScreen(trackingInfo: ScreenTracker, session: ActivityBase, screenKey: TrackedScreen?) {

			val activityInfo = session.subscription

			if (screenKey == null || !session.lifecycle.currentState.isAtLeast(LifecycleState.STARTED)) {

				// The old binding is released first, then cleared before the suspending awaitExit,
				// so the session never holds a released binding while waiting.
				activityInfo?.shouldTrack()

				session.subscription = null
				(activityInfo as? SheetScreen)?.awaitExit()

				return
			}

			// Already bound to this screen
			if (screenKey == activityInfo?.referent) {
				return
			}

			activityInfo?.shouldTrack()

			session.subscription = null
			(activityInfo as? SheetScreen)?.awaitExit()

			val currentId = screenKey.tracker

			val newScreen = session.getDefaultScreen()

			// Stops when there is no default screen or the key is already tied to another screen
			// type; the previous binding stays released.
			if (newScreen == ScreenType.NONE || (currentId != null && currentId != newScreen)) return

			screenKey.tracker = newScreen

			screenKey.reopen()

			val newActivity = screenKey.resolve(session) as LauncherScreen

			// Only a destroyed lifecycle fails this check. The suspension above may outlast the
			// session, so the new binding is released and never stored.
			if (!session.lifecycle.currentState.isAtLeast(LifecycleState.INITIALIZED)) {
				newActivity.shouldTrack()
				return
			}

			session.subscription = newActivity

			if (screenKey.pendingScreenClose || screenKey.screenName == null) return

			var level = screenKey.sourceId
			// For example, ordinal 5 gives level 3, ordinal 0 gives 2, and ordinals above 5 give
			// 0, so nothing is logged.
			if (level == 0) {
				// Default level derived from the position of the screen type
				level = when (screenKey.tracker?.ordinal) {
					0 -> 2
					1, 2, 3, 4 -> 1
					5 -> 3
					else -> 0
				}
			}

			// The level is recorded even when it is 0 and no event follows.
			screenKey.screenId = level
			if (level == 0) return

			// Set before tracking so each key logs its opening at most once.
			screenKey.pendingScreenClose = true

			Analytics.track("screen_open", level, checkNotNull(screenKey.screenName))
		}

	}


	lateinit var session: kotlinx.coroutines.Job

	/**
	 * The current [TrackedScreen] being tracked
	 */
	@JvmField
	val screenState = ObservableValue2<TrackedScreen?>()

	private val tracker: Lazy<ButtonType> = inject()

	private val store: Lazy<LicenseResultBox> = inject()

	/**
	 * Creates an [ActionScreen] for [handler] and makes it the current [TrackedScreen] with the given [screenId].
	 */
	override fun openActionScreen(screenId: ScreenType, handler: ActionHandler): ActionScreen {
		val screen = ActionScreen(tracker.value, handler)
		swapScreenState(screen, screenId)
		return screen
	}

	/**
	 * Returns the current [TrackedScreen], if any.
	 */
	fun getScreenState(): TrackedScreen? = screenState.value

	/**
	 * Sets the current [TrackedScreen] to that specified. The previous screen becomes its parent and is closed. A
	 * non-null [screenId] is set on the new screen.
	 *
	 * @param screen the new [TrackedScreen]
	 * @param screenId the screen id to be set
	 */
	fun swapScreenState(screen: TrackedScreen, screenId: ScreenType?) {

		screenId?.let { screen.tracker = it }

		// The old screen becomes the parent and is closed before the new screen is published.
		screenState.value?.let {
			screen.parent = it
			it.onClosed()
		}


		screenState.value = screen
	}

	/**
	 * Takes [screen] away when it is the current one, unanswered (ScreenStateLambda on a timeout or cancel): it is
	 * closed and its enabled parent, if any, becomes current again.
	 */
	fun removeScreenState(screen: TrackedScreen) {
		if (screenState.value !== screen) return
		screen.close()
		val parent = screen.enabledParent
		parent?.reopen()
		screenState.value = parent
	}

	/**
	 * Creates a new [TrackedScreen] with the provided handler and sets it as the current [TrackedScreen] instance
	 *
	 * @param handler the handler of the new screen
	 */
	override fun openScreen(handler: ActionHandler) {

		swapScreenState(Scope2(context, store.value, handler), null)


	}

	/**
	 * Moves the current [TrackedScreen] (ActionDispatcher7.dispatch): [back] closes it and makes its enabled parent
	 * current, unless it already is of [type] or has no parent; otherwise [screen] becomes current again. A non-null
	 * [type] is set on a redispatched screen. Returns whether a screen moved.
	 */
	override fun moveScreen(screen: TrackedScreen?, back: Boolean, type: ScreenType?): Boolean {
		if (back) {
			val current = screenState.value ?: return false
			if (type != null && current.tracker == type) return false
			val parent = current.enabledParent ?: return false
			current.close()
			parent.reopen()
			screenState.value = parent
			return true
		}
		val target = screen ?: return false
		type?.let { target.tracker = it }
		target.reopen()
		screenState.value = target
		return true
	}

	/**
	 * Runs [block] while a loading overlay is shown on the main thread. The overlay is hidden again on the main thread,
	 * also when [block] fails.
	 */
	suspend fun runSafely(block: ActionHandler): Any? {
		val overlay = withContext(Dispatchers.Main) { LoadingOverlay.show(context) }
		try {
			return block()
		} finally {
			withContext(Dispatchers.Main) { LoadingOverlay.hide(context, overlay) }
		}
	}

	/**
	 * Shows the sheet page or else the dialog that [block] fills (its callers hand the question's content, not a
	 * suspend block) and answers what it closed with. If that takes longer than [SCREEN_TIMEOUT] or yields nothing, a neutral configuration is returned.
	 */
	suspend fun loadScreenConfig(block: ActionHandler): ScreenConfig =
		withTimeoutOrNull(SCREEN_TIMEOUT) { withContext(Dispatchers.Main) { DialogDispatcher().awaitPage(block) } }
			?: ScreenConfig(ButtonType.NEUTRAL, emptyList(), false)

	/**
	 * The action screen is created and swapped on the main thread.
	 */
	suspend fun runInState(screenId: ScreenType, handler: ActionHandler) = withContext(Dispatchers.Main) {
		openActionScreen(screenId, handler)
	}

}
