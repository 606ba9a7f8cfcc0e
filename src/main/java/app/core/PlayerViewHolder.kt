/*
 * Builds and animates a video player card inside rootView. The init block looks up the views, sets
 * up the loading animation, the optional centered play image and the optional bottom-right icon,
 * creates the player controller bound to the surface, and then launches two coroutines on the
 * given scope. The companion's functions are the card's transitions: fade out the loader, reveal
 * the video, show an error, and hide the content. The container's outline provider is shared state
 * between them. revealContent returns early once the container has a RoundedOutlineProvider, and
 * hideContent puts back a ClipOutlineProvider, so another reveal runs only after a hide.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.media3.exoplayer.dash.DashMediaSource
import app.core.AnimatorAwait as AudioHolder
import app.core.MediaDataSources as SourceConfig
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class PlayerViewHolder(
    scope: PlayerHost,
    rootView: View,
    coroutineScope: CoroutineScope,
    playerListener: PlayerListener,
    hasCenteredImage: Boolean,
    bottomRightIconRes: Int?,
    sourceConfig: SourceConfig,
    config: BackendClient,
    animationSource: AnimationSource,
    clock: Clock2,
    settings: ConsentSettings,
)
{
    val rootView: View
    val context: Context
    val listener: AnimationSource
    val config: BackendClient
    val scope: PlayerHost
    
    val videoContainer: View
    val surfaceView: SurfaceView
    val loadingAnimation: LottieAnimationView
    val centeredImage: ImageView?
    val bottomRightImage: ImageView?
    val errorImage: ImageView
    val errorTitle: TextView
    val errorContent: TextView
    
    val stateMachine: Observer
    val playerController: ByteSource
    
    
    
    init
    {
        this.scope = scope
        this.rootView = rootView
        this.config = config
        // The listener field holds the animationSource argument. playerListener is not stored; it
        // is only passed to the controller's attach call below.
        this.listener = animationSource
        // The context comes from rootView, so every drawable, color and dimension below is
        // resolved against the view's context.
        this.context = rootView.context
        
        this.videoContainer = rootView.findViewById(R.id.video_container)
        this.surfaceView = rootView.findViewById(R.id.surface_view)
        
        val lottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.animation_view)
        lottieAnimationView.setAnimation(R.raw.loading_animation)
        // The loading view is configured before it is stored, and hideLoading later fades this
        // same instance.
        LottieSetup.prepare(lottieAnimationView)
        this.loadingAnimation = lottieAnimationView
        
        
        // centeredImage is non-null only when hasCenteredImage is true. Every companion function
        // null-checks it, so a false flag skips all of its fades.
        this.centeredImage = when (hasCenteredImage)
        {
            true ->
            {
                rootView.findViewById<ImageView>(R.id.centered_image_view).apply()
                {
                    val d = context.getDrawable(R.drawable.play_circled_bold)
                    // The icon is tinted white before being handed to ShadowDrawable.create
                    // together with the shadow color.
                    BitmapUtils2.tint(d, Color.WHITE)
                    
                    setImageDrawable(
                        ShadowDrawable.create(
                            d,
                            context,
                            1f,
                            context.getColor(R.color.shadow_light),
                        ),
                    )
                }
            }
            
            else -> null
        }
        
        
        // The resource id is `it` here. A null bottomRightIconRes leaves bottomRightImage null,
        // which the companion functions skip in the same way.
        this.bottomRightImage = bottomRightIconRes?.let()
        {
            rootView.findViewById<ImageView>(R.id.bottom_right_image_view).apply()
            {
                setImageDrawable(context.getDrawable(it))
            }
        }
        
        this.errorImage = rootView.findViewById(R.id.error_image_view)
        this.errorTitle = rootView.findViewById(R.id.error_title_text_view)
        this.errorContent = rootView.findViewById(R.id.error_content_text_view)
        
        
        // The state machine starts in ConnectedState, and in this block only the deferred branch
        // below moves it elsewhere.
        this.stateMachine = Observer(ConnectedState)
        
        // This local shadows the listener field's name. It is a VideoEventListener wrapping this
        // holder and is added to the controller's listeners.
        val listener = VideoEventListener(this)
        
        
        // These are the same three values that hideContent restores. Because the provider is not
        // rounded, the first revealContent call passes its guard.
        videoContainer.outlineProvider = ClipOutlineProvider(0x00)
        videoContainer.clipToOutline = true
        videoContainer.alpha = 1f
        
        val factory = DashMediaSource.Factory(sourceConfig.dataSourceFactory)
        // The cast throws ClassCastException if settings is any other ConsentSettings
        // implementation.
        val deferPlayback = (settings as ConsentSettingsImpl).deferPlayback
        val playerConfig = PlayerConfig(context, factory)
        // A config may be turned into a player only once
        BitmapUtils2.checkState(!playerConfig.built)
        playerConfig.built = true
        
        val items = ByteSource(playerConfig).apply()
        {
            setVideoSurfaceView(surfaceView)
            listeners.add(listener)
            attach(playerListener)
            setRepeatMode(0x02)
            
            // This switch pairs with the one after the controller is stored. Either prepare runs
            // now and the state stays ConnectedState, or prepare is skipped and the state machine
            // moves to UnpreparedState.
            when (deferPlayback)
            {
                true ->
                {
                    // No op...
                }
                
                false ->
                {
                    prepare()
                }
            }
        }
        this.playerController = items
        
        
        when (deferPlayback)
        {
            true ->
            {
                stateMachine.updateState(null, UnpreparedState)
            }
            
            false ->
            {
                // No op ...
            }
        }
        
        // Both coroutines are launched last, after every val has been assigned, so the blocks they
        // receive with this holder see fully initialised fields.
        coroutineScope.launch(block = PlayerLambdaGroup(this, null, 15))
        coroutineScope.launch(block = ViewLambdaGroup(this, null, 3))
    }
    
    
    
    companion object
    {
        // hideLoading fades the loader's alpha to 0 over 250 ms and suspends in
        // AudioHolder.awaitEnd until the animator finishes. Only then does it cancel the Lottie
        // playback, so the fade is never cut short.
        suspend fun hideLoading(y: PlayerViewHolder)
        {
            val lottieAnimationView = y.loadingAnimation
            val animator = lottieAnimationView.animate()
                .alpha(0x00.toFloat())
                .setInterpolator(Interpolators.fadeOut)
                .setDuration(250L)
            
            AudioHolder.awaitEnd(animator)
            lottieAnimationView.cancelAnimation()
        }
        
        
        suspend fun revealContent(y: PlayerViewHolder)
        {
            val bottomRightImage = y.bottomRightImage
            val centeredImage = y.centeredImage
            
            val surfaceView = y.surfaceView
            val videoContainer = y.videoContainer
            
            // A rounded provider means a reveal has already run since the last hide, so the
            // function returns without animating again.
            when (videoContainer.outlineProvider)
            {
                is RoundedOutlineProvider ->
                {
                    return
                }
                
                else -> {/* No op ... */ }
            }
            
            // The reveal is centered on the surface's middle, truncated by toInt. For example, x 0
            // and width 1081 give 540.5, which becomes 540.
            RevealAnimations.createCircularReveal(
                view = surfaceView,
                centerX = (surfaceView.x + (surfaceView.width / 2f)).toInt(),
                centerY = (surfaceView.y + (surfaceView.height / 2f)).toInt(),
            )
            .apply()
            {
                interpolator = Interpolators.reveal
                // The Duration round-trip yields 500L.
                duration = 500.milliseconds.inWholeMilliseconds
                start()
            }
            
            // The outline switches to rounded corners 10 ms after the reveal starts.
            delay(10L)
            
            videoContainer.outlineProvider = RoundedOutlineProvider(
                y.rootView.resources.getDimension(R.dimen.corner_radius_default),
            )
            
            when (centeredImage)
            {
                null ->
                {
                    // No op ...
                }
                
                else ->
                {
                    // The delays add up one after another. With both images present, the centered
                    // image starts fading in about 210 ms after the reveal begins and the
                    // bottom-right image about 710 ms after. Without the centered image, the
                    // bottom-right one starts at about 510 ms. These animators are not awaited, so
                    // the function returns while they are still running.
                    delay(200.milliseconds)
                    
                    centeredImage.animate()
                        .alpha(1f)
                        .setInterpolator(Interpolators.fadeIn)
                        .setDuration(300)
                }
            }
            
            
            when (bottomRightImage)
            {
                null ->
                {
                    // No op ...
                }
                
                else ->
                {
                    delay(500.milliseconds)
                    
                    bottomRightImage.animate()
                        .alpha(1f)
                        .setInterpolator(Interpolators.fadeIn)
                        .setDuration(1000)
                }
            }
        }
        
        
        // showError does not suspend. It sets the drawable and the content text, leaves the
        // title's text unchanged, and shows all three views through ViewAnimations.show.
        fun showError(y: PlayerViewHolder, @DrawableRes res: Int, text: String)
        {
            val image = y.errorImage
            image.setImageDrawable(y.context.getDrawable(res))
            
            val content = y.errorContent
            content.text = text
            
            ViewAnimations.show(image)
            ViewAnimations.show(y.errorTitle)
            ViewAnimations.show(content)
        }
        
        
        // The overlay fades are started but not awaited. Only the 250 ms container fade is
        // awaited, so all three end at about the same time before the reset below runs.
        suspend fun hideContent(y: PlayerViewHolder)
        {
            val videoContainer = y.videoContainer
            val centeredImage = y.centeredImage
            val bottomRightImage = y.bottomRightImage
            
            when (centeredImage)
            {
                null ->
                {
                    // No op ...
                }
                
                else ->
                {
                    centeredImage.animate()
                        .alpha(0x00.toFloat())
                        .setInterpolator(Interpolators.fadeOut)
                        .setDuration(250L)
                }
            }
            
            
            when (bottomRightImage)
            {
                null ->
                {
                    // No op ...
                }
                
                else ->
                {
                    bottomRightImage.animate()
                        .alpha(0x00.toFloat())
                        .setInterpolator(Interpolators.fadeOut)
                        .setDuration(250L)
                }
            }
            
            
            videoContainer.animate()
                .alpha(0x00.toFloat())
                .setInterpolator(Interpolators.fadeOut)
                .setDuration(250L)
                .apply()
                {
                    AudioHolder.awaitEnd(this)
                }
            
            // This restores the container to its init-time outline, clipping and alpha. Without
            // the ClipOutlineProvider, the next revealContent would hit its early return.
            videoContainer.outlineProvider = ClipOutlineProvider(0x00)
            videoContainer.clipToOutline = true
            videoContainer.alpha = 1f
        }
    }
}
