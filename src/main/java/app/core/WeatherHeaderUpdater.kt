/*
 * Fetches a location, turns it into an address and shows that address in a header by crossfading
 * away a loading animation. The class is itself a suspend function of an AnimationContext and a
 * View. invoke marks the context as loading, finds the two views, gets the location from one of
 * two repository paths, resolves the address on the IO dispatcher, notifies the controller, then
 * crossfades and finishes the context. The handled no-location errors also finish the context and
 * return Unit.
 */
package app.core

import android.view.View
import android.widget.TextView
import app.core.AppUtils2.getAddressLabel
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.ResolvableApiException
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

private class WeatherHeaderUpdater(
    private val useLocationBackup: Boolean,
    private val actions: ActionRunnable,
    private val contextRef: WeakReference<Any>,
    private val fadeHelper: DialogBuilder,
    private val useMetric: Boolean
) : suspend (AnimationContext, View) -> Any? {
    override suspend fun invoke(
        animationContext: AnimationContext,
        view: View
    ): Any? {
        val repo = actions.locationRepository
        animationContext.messageEnabled.markLoading()
        val animationView = view.findViewById<LottieAnimationView>(R.id.animation_view)
        val headerTextView = view.findViewById(R.id.header_text_view) as TextView

        // The backup path is checked first. If neither flag holds, SwitchCaseException is thrown;
        // it is not caught here, so it leaves invoke.
        val location = try {
            if (useLocationBackup) {
                repo.fetchLocationFromReference(contextRef)
            } else if (FeatureFlags.enabled) {
                repo.fetchLocation()
            } else {
                throw SwitchCaseException(false)
            }
        } catch (e: ExpectedNoLocationException) {
            when {
                // A resolvable API cause finishes at once with no message. Any other cause fades
                // in the no-location message and holds it for two seconds.
                e.cause is ResolvableApiException -> {
                    animationContext.finish()
                    return Unit
                }
                else -> {
                    val message = animationContext.context.getString(R.string.error_no_location)
                    delay(600.milliseconds)
                    crossfade(animationView, headerTextView, message, false)
                    delay(2.seconds)
                }
            }
            animationContext.finish()
            return Unit
        } catch (e: NoLocationException) {
            val message = animationContext.context.getString(R.string.error_no_location)
            actions.errorReporter.reportError(message, e)
            animationContext.finish()
            return Unit
        }

        // The lookup runs on Dispatchers.IO, and the view work below resumes on the caller's
        // dispatcher.
        val address = withContext(Dispatchers.IO) { locationHeader(actions, location) }

        (actions.controller as ContextMenuController).onLocationResolved(address, useMetric)

        // The label from getAddressLabel is used first; formattedLine is the fallback when there
        // is no address or no label.
        val addressString: String = address.address?.let {
            getAddressLabel(it) ?: address.formattedLine()
        } ?: address.formattedLine()

        delay(600.milliseconds)
        crossfade(animationView, headerTextView, addressString, true)
        delay(2.seconds)
        animationContext.finish()
        return Unit
    }

    // Fades out the loading animation, then fades in the header text.
    private suspend fun crossfade(
        animationView: LottieAnimationView,
        headerTextView: TextView,
        addressString: String,
        interactive: Boolean
    ) {
        animationView.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.fadeOut)
            .setDuration(250)
            .awaitAnimator()
        // Hiding and stopping the animation happen only after awaitAnimator returns from the
        // fade-out.
        animationView.visibility = View.GONE
        animationView.cancelAnimation()

        headerTextView.text = addressString

        // interactive is true for a resolved address and false for the error message.
        fadeHelper.toggleHandler.performTextViewHaptic(headerTextView, interactive)

        headerTextView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.fadeIn)
            .setDuration(300)
            .awaitAnimator()
    }
}
