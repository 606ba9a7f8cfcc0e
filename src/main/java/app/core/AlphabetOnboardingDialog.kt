/*
 * Shows an onboarding overlay that fades in, reveals two side handles, pulses them once together
 * and closes when tapped. The constructor sets up the scrims and hidden handles, then starts the
 * handle sequence in the screen's scope. startIntroAnimation fades the root in alongside that
 * sequence.
 */
package app.core

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import dralalio.launcher.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlphabetOnboardingDialog(
    activity: ActivityBase,
    requests: RequestForwarder,
    host: BubbleRenderer,
    animated: Boolean,
) : LauncherScreen(activity, requests, host) {

    val root: ViewGroup = createRoot()

    init {
        root.setOnClickListener {
            fadeOutAndDestroy(ref.get() ?: return@setOnClickListener)
        }

        val leftScrim = root.findViewById<View>(R.id.scrim_view_left)
        val rightScrim = root.findViewById<View>(R.id.scrim_view_right)

        // Only in light theme do the scrims get a gradient toward scrim_intense; when animated is
        // false, the left scrim keeps its layout background.
        if (!activity.isDarkTheme()) {
            val targetScrimColor = context.getColor(R.color.scrim_intense)
            if (animated) {
                leftScrim.background = createScrimGradientDrawable(targetScrimColor, Gravity.START)
            }
            rightScrim.background = createScrimGradientDrawable(targetScrimColor, Gravity.END)
        }

        root.apply {
            // Starts transparent until startIntroAnimation fades it to 1.
            alpha = 0f
        }

        val leftHandle = root.findViewById<View>(R.id.handle_left).also {
            it.visibility = View.INVISIBLE
        }
        val rightHandle = root.findViewById<View>(R.id.handle_right).also {
            it.visibility = View.INVISIBLE
        }

        scope.launch {
            delay(100)

            // When animated is false, the handles appear at once, but still after the 100 ms wait.
            val fadeInDuration = if (animated) 600 else 0
            rightHandle.fadeIn(fadeInDuration, 0)
            leftHandle.fadeIn(fadeInDuration, 200)

            delay(200)
            // Each pulse runs in its own child coroutine, so both handles pulse at the same time
            // rather than one after the other.
            launch { pulseView(rightHandle) }
            launch { pulseView(leftHandle) }
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_alphabet_onboarding

    suspend fun pulseView(view: View) {
        view.scaleY = 0f
        view.scaleX = 0f
        // Grows from the top edge with overshoot, then shrinks toward the bottom edge; each await
        // suspends until its animation ends.
        view.pivotX = view.width / 2f
        view.pivotY = 0f
        view.animate()
            .scaleX(1f)
            .setInterpolator(Interpolators.OVERSHOOT)
            .setDuration(400)
            .scaleY(1f).await()
        view.pivotY = view.height.toFloat()
        view.animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(250)
            .setInterpolator(Interpolators.ACCELERATE)
            .await()
    }

    override fun startIntroAnimation() {
        scope.launch {
            root.animate()
                .alpha(1f)
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            super.startIntroAnimation()
        }
    }
}
