/*
 * Acts as one of several flow operators, chosen by the integer kind. The operators drop a leading
 * run of values, cap how many values pass, reload the app list on each emission, turn app items
 * into adaptive icons, apply settings updates, or drive a loading screen from connection states.
 * The three untyped fields hold state for each kind and are cast back inside emit, so the kind and
 * the field types must match. Ref holders keep mutable state across emit calls.
 */
package app.core

import android.content.Context
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.SystemClock
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class MultiCollector : FlowCollector<Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(downstream: FlowCollector<*>, store: SettingsStore) {
        // The downstream collector is not kept directly; it is only passed into the CollectorTask.
        // The field second holds the stored count, read once here with 0 as the default.
        kind = 4
        first = store
        second = store.get(SettingsKeys.COUNT, 0)
        third = CollectorTask(downstream, null, 11)
    }

    /**
     * The argument order is swapped: downstream goes into second, which kinds 0 to 3 cast to
     * FlowCollector.
     */
    constructor(downstream: FlowCollector<*>, first: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.second = downstream
        this.first = first
        this.third = third
    }

    /**
     * The fields are stored in the order given. This suits the state branch, where second must be
     * a LongRef and not a collector.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // 谓词成立时丢弃，之后全部转发
                val matched = first as Ref.BooleanRef
                // Once the flag is set, the predicate is never called again.
                if (matched.element) {
                    (second as FlowCollector<Any?>).emit(value)
                    return
                }
                // The first value for which the predicate returns false sets the flag and is
                // forwarded. For example, with the predicate x < 3 and values 1, 2, 5, 1,
                // downstream gets 5 and then 1.
                if ((third as suspend (Any?) -> Boolean)(value)) return
                matched.element = true
                (second as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                // 最多转发 24 个值
                val consumed = ++(first as Ref.IntRef).element
                val downstream = second as FlowCollector<Any?>
                if (consumed < 24) {
                    downstream.emit(value)
                } else {
                    FlowAbort.emitAbort(downstream, value, third)
                }
            }
            2 -> {
                val downstream = second as FlowCollector<Any?>
                // The incoming value is ignored; every emission starts a new load using the filter
                // held in third.
                val result = AppListLoader.load(first as AppRepository, true, false, third as LoadFilter)
                downstream.emit(result)
            }
            3 -> {
                val downstream = second as FlowCollector<Any?>
                // Values that are not AppItem, and keys that do not resolve, give null.
                val drawable: AdaptiveIconDrawable? = if (value is AppItem) {
                    val iconKey = (first as IconKeyResolver).resolve(value.app.key)
                    if (iconKey == null) {
                        null
                    } else {
                        val iconSource = third as IconSource
                        // The icon is loaded on BackgroundDispatcher. A result that is not an
                        // AdaptiveIconDrawable becomes null through the safe cast.
                        withContext(BackgroundDispatcher) {
                            iconSource.loadIcon(iconKey)
                        } as? AdaptiveIconDrawable
                    }
                } else {
                    null
                }
                // Nulls are dropped, so downstream only ever receives adaptive icons.
                if (drawable == null) return
                downstream.emit(drawable)
            }
            4 -> SettingsUpdates.apply(first as SettingsStore, value, second, third as CollectorTask)
            else -> handleState(value as ConnectionState)
        }
    }

    /**
     * 处理连接状态
     * @param state ConnectionState
     */
    private suspend fun handleState(state: ConnectionState) {
        val startTime = second as Ref.LongRef
        val screen = first as LoadingScreen
        val context: Context = screen.context
        val config = screen.config
        val loadingAnimation: LottieAnimationView = screen.loadingAnimation
        when (state) {
            ConnectionState.Loading -> {
                loadingAnimation.animate().alpha(1.0f)
                    .setInterpolator(Interpolators.DEFAULT)
                    .setDuration(300L)
                loadingAnimation.playAnimation()
                // The start time is stored here and read back in the Connected branch.
                startTime.element = SystemClock.elapsedRealtime()
            }
            ConnectionState.Connected -> {
                (screen.contentLoader as DefaultContentLoader).request(3, LoaderCallback(17))
                    .into(screen.contentTarget)
                // Content is requested and loading is hidden before the minimum wait; the loaded
                // flag and complete come after it.
                LoadingScreen.hideLoading(screen)
                // 加载动画至少显示 270 毫秒
                val elapsed = (SystemClock.elapsedRealtime() - startTime.element)
                    .toDuration(DurationUnit.MILLISECONDS)
                // A zero or negative duration returns at once. For example, Loading at 1000 ms and
                // Connected at 1100 ms waits 170 ms, but a gap of 400 ms does not wait at all.
                delay(270.toDuration(DurationUnit.MILLISECONDS) - elapsed)
                config.setLoaded(true)
                LoadingScreen.complete(screen)
            }
            ConnectionState.Offline -> {
                LoadingScreen.hideLoading(screen)
                LoadingScreen.revealMessage(screen)
                LoadingScreen.showMessage(
                    screen,
                    R.drawable.ic_ip_act_no_internet_connection,
                    context.getString(R.string.error_no_network_v2)
                )
                (screen.retrySignal as RetrySignalImpl).await()
                // These steps run only after await resumes the suspended collector.
                ViewHelper.hide(screen.headerView)
                ViewHelper.hide(screen.bodyView)
                ViewHelper.hide(screen.footerView)
                config.finish()
            }
            // Only the message is shown here; there is no retry wait and no cancellation.
            ConnectionState.Outdated -> {
                LoadingScreen.hideLoading(screen)
                LoadingScreen.revealMessage(screen)
                LoadingScreen.showMessage(
                    screen,
                    R.drawable.ic_ip_act_alert,
                    context.getString(R.string.update_prompt_outdated_title)
                )
            }
            is ConnectionState.Error -> {
                LoadingScreen.hideLoading(screen)
                LoadingScreen.revealMessage(screen)
                LoadingScreen.showMessage(
                    screen,
                    R.drawable.ic_ip_act_alert,
                    ErrorReporter.describe(state.error, null, 1).toString()
                )
                // The error is shown first, then logged, and then the job held in third is
                // cancelled.
                ErrorReporter.log(state.error)
                Jobs.cancel(third as CancellableJob, null)
            }
            // The screen is left unchanged.
            ConnectionState.Idle -> Unit
        }
    }
}
