/*
 * Runs the first-start onboarding screen: it binds its views, builds a DASH video player on the
 * surface view, and shows a legal text with two tappable link spans. The first global layout may
 * shrink the legal text and then sets stage to 2. Each stage assignment cancels the previous stage
 * job and launches IntroVideoCoroutine, which drives the screen through the IntroVideoController
 * members. Those members run the logo animation with haptic marks, start playback, hide the logo,
 * and fade to a fallback image before the slogan, legal text and buttons slide in. The player's
 * state flow is collected for the view's lifetime.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.media.AudioManager
import app.core.ActionSpan as LinkSpan
import app.core.ActiveFlag as ClickState
import app.core.ClickActionHandler2 as AcceptClickListener
import app.core.TaskDispatcher2 as FirstStartInitializer
import b.CaseLambda as VideoPlayerListener
import app.core.AnimationSource as HapticFeedback
import app.core.ConnectedState as DummyAuthData
import app.core.HapticFeedbackHelper as DeviceHapticFeedback
import app.core.LauncherDialogAction as HapticPatterns
import app.core.ReadOnlyState as PlayerStateFlow
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.dash.DashMediaSource
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import kotlin.time.Duration.Companion.milliseconds

/**
 * Acts as its own global-layout listener so the first stage starts only after a measured layout,
 * and as the IntroVideoController that the stage coroutine calls back into.
 */
class FirstStartFragment :
    BaseFragment(R.layout.first_start_fragment),
    ViewTreeObserver.OnGlobalLayoutListener,
    IntroVideoController {
    /**
     * Stays 1 until onGlobalLayout assigns 2, so no stage work runs before layout. The setter uses
     * the lateinit scope, so any assignment before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    var stage = 1
        set(value) {
            field = value
            // Cancelling before launching means the setter leaves at most one stage coroutine it
            // started still active.
            stageJob?.cancel()
            stageJob = scope.launch { IntroVideoCoroutine(value, this@FirstStartFragment).invoke(null) }
        }

    /**
     * Holds the ConnectedState value at first, which playerState reports as PlayerBuffering until
     * another state replaces it.
     */
    var connectionState: ConnectionState = DummyAuthData
    /**
     * Resolved from Koin while the fragment is constructed; the inject() fields below resolve only
     * on their first .value read.
     */
    val viewModel: StartupController = get()
    val dataSource: MainDataSource = get()
    val settingsLazy: Lazy<SettingsRepository> = inject()
    val onboardingAnalyticsLazy: Lazy<OnboardingAnalytics> = inject()
    val animationSpecLazy: Lazy<HapticFeedback> = inject()
    val videoExoPlayerFactoryLazy: Lazy<MediaDataSources> = inject()
    val exoPlayerReleaseHandlerLazy: Lazy<VideoPlayerSettings> = inject()
    val deferredValue = DeferredValue(FirstStartInitializer(24, this))

    val animationSpec: HapticFeedback
        get() = animationSpecLazy.value

    /**
     * The view lifecycle scope, so the stage jobs, the player-state collection and the finish
     * coroutine are all cancelled when the view is destroyed.
     */
    lateinit var scope: CoroutineScope
    lateinit var firstStartLayout: View
    lateinit var firstStartBackground: View
    lateinit var logo: LottieAnimationView
    lateinit var surfaceView: SurfaceView
    lateinit var videoContainer: ViewGroup
    lateinit var videoFallbackImage: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var termsContainer: View
    lateinit var buttonPositive: TextView
    lateinit var buttonNegative: TextView
    lateinit var slogan: TextView
    lateinit var videoCaption: TextView
    lateinit var legalText: TextView
    var stageJob: Job? = null
    lateinit var fadeOutOverlay: View
    lateinit var videoPlayer: VideoPlayer
    var termsVisible = false

    override fun onViewCreated(view: View) {
        val context = view.context
        scope = viewLifecycleOwner.lifecycleScope
        firstStartLayout = view.findViewById(R.id.first_start_layout)
        firstStartBackground = view.findViewById(R.id.first_start_background)
        logo = view.findViewById(R.id.logo)
        surfaceView = view.findViewById(R.id.surface_view)
        videoContainer = view.findViewById(R.id.video_container)
        videoFallbackImage = view.findViewById(R.id.video_fallback_image)
        progressBar = view.findViewById(R.id.progress_bar)
        termsContainer = view.findViewById(R.id.terms_container)
        fadeOutOverlay = view.findViewById(R.id.fade_out_overlay)
        buttonPositive = view.findViewById(R.id.button_positive)
        buttonNegative = view.findViewById(R.id.button_negative)
        videoCaption = view.findViewById(R.id.video_caption)
        slogan = view.findViewById(R.id.slogan)
        val termsContainerBody = view.findViewById<ViewGroup>(R.id.terms_container_body)
        legalText = view.findViewById(R.id.legal_text)
        ViewCompat.setOnApplyWindowInsetsListener(firstStartLayout, FirstStartInsetsListener(29, this))
        // Fires after the first layout pass, when legalText.lineCount is known; onGlobalLayout
        // removes the listener again.
        firstStartLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        val playerSettings = exoPlayerReleaseHandlerLazy.value
        val mediaDataSources = videoExoPlayerFactoryLazy.value
        // DASH segments are fetched through the injected data source factory.
        val mediaSourceFactory = DashMediaSource.Factory(mediaDataSources.dataSourceFactory)
        videoPlayer = VideoPlayer(
            mediaSourceFactory,
            app.core.ServerHosts.url("https://videos.media-host.example/onboarding.mpd"),
            surfaceView,
            viewLifecycleOwner.lifecycle,
            scope,
            VideoPlayerListener(27, this),
            false,
            false,
            playerSettings.loadControl,
            playerSettings.renderersFactory,
            playerSettings.trackSelector,
        )

        // firstStartLayout is revealed only in runLogoSequence, after the background fade;
        // surfaceView is handed to the controller as endScreen.
        surfaceView.visibility = View.INVISIBLE
        firstStartLayout.visibility = View.INVISIBLE

        (requireActivity() as HomeActivity).linkableListeners.add(this)
        // The flag is set before updateImmersiveMode so the update sees the lock; onDestroy
        // reverses both steps in the same order.
        val activity = requireActivity() as HomeActivity
        activity.immersiveLocked = true
        activity.updateImmersiveMode()

        // launchIn(scope) ties collection of the player's state to the view lifecycle.
        PlayerStateFlow(videoPlayer.state)
            .onEach(PlayerStateCollector(this, null, 1))
            .launchIn(scope)
        val browser = settingsLazy.value.preferences
        val linkCallback = LinkOpener(13)
        // The two spans share the browser preferences and callback and differ only in their last
        // argument.
        val privacyPolicySpan = LinkSpan(1, TermsLinkClick(context, browser, linkCallback, 0))
        val termsOfServiceSpan = LinkSpan(1, TermsLinkClick(context, browser, linkCallback, 1))
        val privacyPolicy = context.getString(R.string.terms_privacy_policy)
        val termsOfService = context.getString(R.string.terms_terms_of_service)
        val localizedText = context.getString(R.string.terms_text_v2, privacyPolicy, termsOfService)
        // Both labels must appear verbatim in the formatted string: indexOf returns -1 for a
        // missing label and setSpan rejects a negative start. Only the first occurrence is linked.
        // For example, with "Read the Privacy Policy and Terms", the privacy label starts at 9 and
        // its span covers 9 to 23.
        val termsOfServiceIndex = localizedText.indexOf(termsOfService)
        val privacyPolicyIndex = localizedText.indexOf(privacyPolicy)
        val spannedString = SpannableStringBuilder(localizedText)
        spannedString.setSpan(
            privacyPolicySpan,
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicy.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannedString.setSpan(
            termsOfServiceSpan,
            termsOfServiceIndex,
            termsOfServiceIndex + termsOfService.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the clickable spans would not be dispatched; the
        // SPANNABLE buffer type keeps the spans attached.
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.setText(spannedString, TextView.BufferType.SPANNABLE)
        val color = context.getColor(R.color.first_start_background)
        slogan.background = GradientDrawables.fadingGradient(color, 90f, 0f, 0.2f)
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as HomeActivity).linkableListeners.remove(this)
        val activity = requireActivity() as HomeActivity
        activity.immersiveLocked = false
        activity.updateImmersiveMode()
    }

    override fun onGlobalLayout() {
        // Removing the listener first makes the resize and the stage start happen once, even
        // though setTextSize triggers another layout.
        firstStartLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Three or more wrapped lines switch the text to tertiary_text_size in pixels; at one or
        // two lines the text keeps its size.
        if (legalText.lineCount > 2) {
            legalText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dimensionPixelSize(
                    context = legalText.context,
                    resId = R.dimen.tertiary_text_size
                )
            )
        }

        stage = 2
    }

    suspend fun hideLogo() {
        // The slide offset is -10dp converted to pixels, so a density of 2.75 gives -27.5 px.
        // awaitEnd suspends for the 300 ms fade, so the logo becomes GONE only after it is
        // invisible.
        ViewAnimations.fadeOutSlide(logo, 0f, -(requireContext().resources.displayMetrics.density * 10f), 10)
            .setDuration(300L)
            .awaitEnd()
        logo.visibility = View.GONE
    }

    suspend fun switchToFallbackVideo() {
        videoContainer.visibility = View.VISIBLE
        val player = videoPlayer
        // Playback is paused before the fade-out so no audio continues under the fallback image.
        player.exoPlayer.setPlayWhenReady(false)
        val audioManager = player.audioManager
        if (audioManager != null) {
            val focusRequest = player.audioFocusRequest
            // The request is cleared only when abandoning it returns AUDIOFOCUS_REQUEST_GRANTED;
            // any other result keeps the request stored.
            if (focusRequest != null &&
                audioManager.abandonAudioFocusRequest(focusRequest.request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            ) {
                player.audioFocusRequest = null
            }
        }
        // The visibility check avoids fading the logo a second time if awaitPlaybackEnd already
        // hid it.
        if (logo.visibility == View.VISIBLE) {
            hideLogo()
        }
        if (surfaceView.visibility == View.VISIBLE) {
            // The overlay covers the surface at full opacity before the surface is removed; its
            // alpha is reset to 0 afterwards so it stays transparent.
            fadeOutOverlay.animate()
                .alpha(1f)
                .setInterpolator(Interpolators.fadeOut)
                .setDuration(800L)
                .awaitEnd()
            surfaceView.visibility = View.GONE
            fadeOutOverlay.alpha = 0f
        }
        videoCaption.alpha = 0f
        // The image starts fully transparent so the following fadeInSlide brings it in from zero.
        videoFallbackImage.run {
            setImageDrawable(context.getDrawable(R.drawable.onboarding_fallback_image))
            alpha = 0f
            visibility = View.VISIBLE
        }
        ViewAnimations.fadeInSlide(
            0f,
            -(requireContext().resources.displayMetrics.density * 10f),
            10,
            videoFallbackImage,
            false
        ).awaitEnd()
        runTextSequence()
    }

    suspend fun runLogoSequence() {
        // No delay when system animations are turned off
        if (ViewAnimations.durationScale != 0f) {
            delay(300.milliseconds)
        }
        // The background fades in over 1000 ms on a hardware layer, and the layout becomes visible
        // only after that fade ends.
        firstStartBackground.animate()
            .alpha(1f)
            .setInterpolator(Easings.fadeIn)
            .setDuration(1000L)
            .withLayer()
            .awaitEnd()
        firstStartLayout.visibility = View.VISIBLE
        // Haptic effects fired at fixed points of the logo animation
        val marks = arrayOf(
            HapticMark(0.56f, (animationSpec as DeviceHapticFeedback).createEffectRunner(3, HapticPatterns(2))),
            HapticMark(0.65f, (animationSpec as DeviceHapticFeedback).createEffectRunner(3, HapticPatterns(3))),
        )
        // A fresh cursor is created on each call and shared with the listener that reads the
        // logo's progress against the 0.56 and 0.65 marks.
        val cursor = MarkCursor()
        logo.addAnimatorUpdateListener(ProgressHapticsListener(cursor, marks, this, 2))
        logo.playAnimation()
        // Wait until the logo animation has finished
        val drawable = logo.drawable
        // The method waits only for a LottieDrawable with animations enabled. Otherwise, or when
        // the drawable is visible but not animating (which is reported to ErrorLog), it returns at
        // once.
        if (drawable is LottieDrawable && drawable.animationsEnabled(logo.context)) {
            if (!drawable.isAnimating && drawable.isVisible) {
                ErrorLog.report(
                    IllegalStateException("Animation must be started before calling waitForCompletion to ensure it completes.")
                )
            } else {
                // Suspends until AnimationEndResumer resumes the continuation. If the stage job is
                // cancelled, AnimatorListenerRemover runs with the same logo and listener.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val listener = AnimationEndResumer(logo, continuation, 0)
                    logo.addAnimatorListener(listener)
                    continuation.invokeOnCancellation(AnimatorListenerRemover(1, logo, listener))
                }
            }
        }
    }

    suspend fun runTextSequence() {
        // This is 20dp in pixels, so a density of 3 gives a 60 px slide. The three slides are not
        // awaited, so they overlap and are staggered only by the 50 ms delays.
        val height = requireContext().resources.displayMetrics.density * 20f
        termsVisible = true
        val clickState = ClickState()
        termsContainer.visibility = View.VISIBLE
        // The button and legal text are each made visible only just before their own slide starts.
        buttonPositive.visibility = View.INVISIBLE
        legalText.visibility = View.INVISIBLE
        ViewAnimations.fadeInSlide(0f, height, 2, slogan, false)
        delay(50.milliseconds)
        legalText.visibility = View.VISIBLE
        ViewAnimations.fadeInSlide(0f, height, 2, legalText, false)
        delay(50.milliseconds)
        buttonPositive.visibility = View.VISIBLE
        ViewAnimations.fadeInSlide(0f, height, 2, buttonPositive, false)
        ButtonHaptics.attach(buttonPositive, animationSpec)
        buttonPositive.setOnClickListener(AcceptClickListener(3, clickState, this))

        buttonNegative.setOnClickListener(DeclineClickListener(3, this))
    }

    fun startPlaybackIfReady() {
        val controller = viewModel
        // Throws IllegalStateException if the controller is not running. onFinished runs before
        // the isAdded check, so it runs even for a detached fragment; the finish coroutine is
        // launched only while the fragment is added, where requireContext is valid.
        check(controller.isRunning)
        controller.onFinished?.run()
        if (!isAdded) {
            return
        }
        val context = requireContext()
        scope.launch(block = FinishOnboardingCoroutine(context, this, null))
    }

    // The intro's stages (IntroVideoCoroutine 4) drive this screen: the stage it moves to, the player's state, the
    // logo and video before the checks, the video's surface and container shown with its first caption, the fallback
    // and the terms at the end.
    override val playerState: IntroPlayerState
        get() = when (val state = connectionState) {
            // ErrorState passes on its own exception, the source and playback error states share
            // one generic exception, and any other value maps to PlayerIdle.
            PlayingState -> PlayerPlaying
            app.core.ConnectedState -> PlayerBuffering
            EndedState -> PlayerEnded
            is ErrorState -> PlayerFailed(state.exception)
            is SourceErrorState, is PlaybackErrorState -> PlayerFailed(IllegalStateException("Video playback failed"))
            else -> PlayerIdle
        }
    override val endScreen: View get() = surfaceView
    override val endScreenScrim: View get() = videoContainer
    override val caption: TextView get() = videoCaption
    /** No file shows an animation of the shown video, so it has none. */
    override val endScreenAnimator: Animator = AnimatorSet()

    override fun moveTo(code: Int) {
        // Goes through the stage setter, so a call made from inside the current stage job cancels
        // that job before the new one starts.
        stage = code
    }

    /** The logo plays while the video loads; then the video starts. */
    override suspend fun awaitVideoReady() {
        // play() runs only after runLogoSequence returns, including the wait for the logo
        // animation to end.
        runLogoSequence()
        videoPlayer.play()
    }

    /** The logo makes way for the video. */
    override suspend fun awaitPlaybackEnd() = hideLogo()

    /**
     * Pauses the video, gives up audio focus and shows the fallback image, then brings in the
     * terms.
     */
    override suspend fun finishIntro() = switchToFallbackVideo()

    override fun onDestroyView() {
        // This covers a view destroyed before its first layout, when onGlobalLayout never removed
        // the listener.
        firstStartLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }

    companion object
}
