package app.core

import android.content.BroadcastReceiver
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.text.FontRepository
import dralalio.launcher.text.RemoteFont
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambdas that several callers build under this name: what each captures, the completion
 * (unused), then the kind; each runs as a function of (receiver, continuation), as CoroutineLauncher
 * launches it. Kind 2 is the next-alarm broadcast's work (DispatchingReceiver): the monitor reads the
 * next alarm time again and keeps it when it changed, then the broadcast is finished; kind 3 turns analytics off; kind 27 the onboarding's
 * favourites highlight (below); kind 25 the font chooser's list of remote fonts. The first commit's bodies of this
 * family are CollectScope's, which stays out of the build (library internals); 3, 25 follow them, 27's there takes
 * another type; 16 and 22 have no built caller, and run nothing.
 */
class AsyncStateMachine private constructor(private val captured: Array<out Any?>, private val kind: Int) : SuspendFunction {

    constructor(first: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(first), kind)

    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(first, second), kind)

    constructor(first: Any?, second: Any?, third: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(first, second, third), kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        suspend { run(receiver) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun run(receiver: Any?): Any? {
        when (kind) {
            // The onboarding's highlight-favourites step, its cutout variant (DialogFlowLambda 1, over the step's
            // SplashStep; receiver the step's CallArgs): as the skip variant (SuspendBlock 5) the search model commits its
            // screen, the favourites highlight goes over the activity in front (the screen host resolves the request, as
            // the alphabet tip's), and the flow goes on.
            27 -> {
                ((captured[0] as SplashStep).model as SearchScreen).commitScreen()
                val renderer = KoinJavaComponent.get<BubbleRenderer>(BubbleRenderer::class.java)
                ActionDispatcher7.show(KoinJavaComponent.get<ScreenTracker>(ScreenTracker::class.java), RequestForwarder(object : SuspendFunction {
                    override fun invoke(first: Any?, second: Any?): Any? {
                        val activity = second as BaseActivity
                        return HighlightFavoritesDialog(activity, first as TrackedScreen, renderer,
                            ContextCompat.getColor(activity, R.color.scrim), null)
                    }
                }))
                (receiver as CallArgs).run()
            }
            // The font chooser's "See all" (FontSelectionHandler, over the presenter, the chooser and the chosen remote
            // font): the remote fonts, each as its tile, on a page of their own.
            25 -> {
                val fonts = arrayOf(
                    RemoteFont("fuzzy-bubbles", 4),
                    RemoteFont("gaegu", 7),
                    RemoteFont("kalam", 4),
                    RemoteFont("lexend", 4),
                    RemoteFont("manrope", 5),
                    RemoteFont("manrope", 6),
                    RemoteFont("merienda", 4),
                    RemoteFont("montserrat", 4),
                    RemoteFont("nothing-you-could-do", 4),
                    RemoteFont("nunito", 4),
                    RemoteFont("pangolin", 4),
                    RemoteFont("righteous", 4),
                    RemoteFont("sour-gummy", 4),
                    RemoteFont("sour-gummy", 5),
                    RemoteFont("tsukimi-rounded", 4),
                    RemoteFont("tsukimi-rounded", 6),
                    RemoteFont("tsukimi-rounded", 7)
                )
                FontRepository.downloadFonts(captured[0] as dralalio.launcher.text.AppSettings,
                    captured[1] as MutableDialogOutput?, captured[2] as RemoteFontSelection?, fonts.asList())
            }
            // The functional analytics switch turned off (ActionListener, over the privacy owner, before the process
            // ends): analytics is turned off and its consent withdrawn, waited for (AnalyticsUpdateContinuation is that call's frame).
            3 -> ((captured[0] as ProcessOwner).analyticsConsent as AnalyticsConsentManager).updateAnalyticsAsync(false)
            2 -> {
                val monitor = captured[0] as NextAlarmMonitor
                try {
                    val time = NextAlarmMonitor.fetchNextAlarmTime(monitor)
                    if (monitor.nextScheduledAlarm != time) {
                        monitor.nextScheduledAlarm = time
                        monitor.preferences.edit().putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", time).apply()
                    }
                } finally {
                    (captured[1] as BroadcastReceiver.PendingResult).finish()
                }
            }
        }
        return kotlin.Unit
    }
}
