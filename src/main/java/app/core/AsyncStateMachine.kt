package app.core

import android.content.BroadcastReceiver
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambdas that several callers build under this name: what each captures, the completion
 * (unused), then the kind; each runs as a function of (receiver, continuation), as CoroutineLauncher
 * launches it. Kind 2 is the next-alarm broadcast's work (DispatchingReceiver): the monitor reads the
 * next alarm time again and keeps it when it changed, then the broadcast is finished; kind 27 the onboarding's
 * favourites highlight (below); kind 25 the font chooser's list of remote fonts. The other kinds' bodies are
 * nowhere in the code; they run nothing.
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
            // The font chooser's "See all" (SelectionHandler2, over the presenter, the chooser and the chosen remote
            // font): the fonts that the asset host lists, each as its tile, on a page of their own.
            25 -> {
                val presenter = captured[0] as dralalio.launcher.text.AppSettings
                val chosen = captured[2] as RemoteFontSelection?
                val fonts = (presenter.view as dralalio.launcher.text.LabelFormatter).remoteFonts().getOrElse {
                    presenter.errorReporter.report(it)
                    return kotlin.Unit
                }
                // With no remote font chosen, the entry of a font that no list holds: no tile is marked.
                val selected = core.RemoteFontEntry(chosen?.font ?: dralalio.launcher.text.RemoteFont("", 4),
                    core.FontEntry(chosen?.preview?.typeface ?: android.graphics.Typeface.DEFAULT))
                // The presenter opens its screens on the main thread.
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    presenter.loadRemoteFonts(core.RemoteFontsSection(presenter.dispatcher), selected, fonts)
                }
            }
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
