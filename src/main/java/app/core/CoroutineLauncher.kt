@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The launch and container helpers that the Java code calls. Coroutines run on kotlinx.coroutines;
 * a block is a suspend lambda (SuspendLambdaBase) or any other Function2 taking the receiver scope
 * and the continuation. The container is the global Koin instance that the Kotlin files use.
 */
open class CoroutineLauncher {
    companion object {

        @JvmField
        val IO: CoroutineDispatcher = Dispatchers.IO

        /**
         * Starts block in a new coroutine of scope, as kotlinx.coroutines' launch does, with the
         * default flags of a compiled call: bit 0 of mask drops context. The coroutine starts at
         * once (start 0, CoroutineStart.DEFAULT, is all that callers pass).
         */
        @JvmStatic
        @JvmSynthetic
        fun launch(scope: Any?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): LaunchedJob {
            val added = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
            val job = LaunchedJob((scope as CoroutineScope).newCoroutineContext(added), true)
            job.start(CoroutineStart.DEFAULT, job, asSuspend(block))
            return job
        }

        /** Opens the app that [packageName] names, when it has a launcher entry (ActionTask's launch kind). */
        @JvmStatic
        fun launch(context: android.content.Context, packageName: String) {
            context.packageManager.getLaunchIntentForPackage(packageName)
                ?.let { context.startActivity(it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }
        }

        /** The same launch for Java callers, whose fields name the job under several types. */
        @JvmStatic
        @JvmName("launch")
        fun <T> launchJob(scope: Any?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): T =
            uncheckedCast(launch(scope, context, start, block, mask))

        /** The same launch under the name of a compiled call with default arguments. */
        @JvmStatic
        @JvmName("launch\$default")
        fun <T> launchDefault(scope: Any?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): T =
            launchJob(scope, context, start, block, mask)

        @JvmStatic
        fun <T> payload(scope: Any?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): T =
            launchJob(scope, context, start, block, mask)

        /**
         * A job of the main thread that lives as long as its owner: the scope that a controller's
         * or screen's coroutines run in. As with lifecycleScope, a coroutine that fails does not
         * cancel the scope or the other coroutines in it.
         */
        @JvmStatic
        fun mainScope(): CoroutineJob = object : LaunchedJob(Dispatchers.Main, true) {
            override fun childCancelled(cause: Throwable): Boolean = false
        }

        /** Runs block in context and returns its result, as kotlinx.coroutines' withContext. */
        @JvmStatic
        suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
            kotlinx.coroutines.withContext(context) { runBlock(block, this) }

        @JvmStatic
        suspend fun runOn(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

        @JvmStatic
        suspend fun runWithContext(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

        @JvmStatic
        suspend fun <T> runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            kotlinx.coroutines.withContext(context, block)

        @JvmStatic
        suspend fun <T> runTask(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            kotlinx.coroutines.withContext(context, block)

        /** A job that is a child of parent's job and ends only when cancelled. */
        @JvmStatic
        fun createJob(parent: Any?): CoroutineJob {
            val context = when (parent) {
                is CoroutineScope -> parent.coroutineContext
                is Job -> parent
                else -> EmptyCoroutineContext
            }
            // A failing child does not end it (as with mainScope): only cancelling it does.
            return object : LaunchedJob(context, true) {
                override fun childCancelled(cause: Throwable): Boolean = false
            }
        }

        @JvmStatic
        fun newJob(parent: Any?): CoroutineJob = createJob(parent)

        /** The app's Koin container, the one started at application start (GlobalContext). */
        @JvmStatic
        fun getKoinScope(): KoinScope = of(GlobalContext.get())

        @JvmStatic
        fun getInstance(): KoinScope = getKoinScope()

        /** The app's Koin container, or null while Koin has not been started (GlobalContext.getOrNull()). */
        @JvmStatic
        fun getKoinScopeOrNull(): KoinScope? = GlobalContext.getOrNull()?.let { of(it) }

        @JvmStatic
        fun getKoinApp(): KoinScope = getKoinScope()

        /**
         * A lazily made value (Kotlin's lazy under mode) as the start-up code declares it in the
         * container: initializer runs at the first read, and the handle's job completes then.
         */
        @JvmStatic
        fun provideSingleton(mode: LazyThreadSafetyMode, initializer: Function0<*>): TaskHandle =
            LazyTaskHandle(mode, initializer)


        @JvmStatic
        fun getContainer(): KoinScope = getKoinScope()

        @JvmStatic
        fun getComponent(): KoinScope = getKoinScope()

        @JvmStatic
        fun koin(): KoinScope = getKoinScope()

        @JvmStatic
        fun globalKoin(): KoinScope = getKoinScope()

        @JvmStatic
        fun defaultKoin(): KoinScope = getKoinScope()

        @JvmStatic
        fun scope(): KoinScope = getKoinScope()

        /** The container's root scope, where a component of owner reads its dependencies. */
        @JvmStatic
        fun from(owner: Any?): ComponentResolver = getKoinScope().resolver

        @JvmStatic
        fun appComponent(owner: Any?): ComponentResolver = from(owner)

        @JvmStatic
        fun forListener(owner: Any?): ComponentResolver = from(owner)

        @JvmStatic
        fun getScope(owner: Any?): ComponentResolver = from(owner)

        @JvmStatic
        fun scopeOf(owner: Any?): ComponentResolver = from(owner)

        @JvmStatic
        fun viewModelStoreOf(owner: Any?): ComponentResolver = from(owner)

        /** Opens url in the app that views it (a browser), as a new task outside an activity. */
        @JvmStatic
        fun openUrl(context: Context, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @Volatile
        private var current: KoinScope? = null

        private fun of(koin: Koin): KoinScope {
            val known = current
            if (known != null && known.koin === koin) return known
            return KoinScope(koin).also { current = it }
        }

        /** The block as kotlinx.coroutines starts it, running through runBlock. */
        private fun asSuspend(block: Function2<*, *, *>): suspend Any?.() -> Any? = { runBlock(block, this) }

        /**
         * Calls a Java block with the app's scope and continuation types for receiver and
         * continuation; it returns its result, or COROUTINE_SUSPENDED and resumes the caller later.
         */
        private suspend fun runBlock(block: Function2<*, *, *>, receiver: Any?): Any? =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                uncheckedCast<Function2<Any?, Any?, Any?>>(block).invoke(
                    SuspendLambdaBase.ScopeAdapter.of(receiver),
                    SuspendLambdaBase.ContinuationAdapter.of(continuation),
                )
            }

        @Suppress("UNCHECKED_CAST")
        private fun <T> uncheckedCast(value: Any?): T = value as T

        /** Fails an index check (EventDispatcher's insert position): throws IndexOutOfBoundsException with message. */
        @JvmStatic
        fun fail(message: String): Nothing = throw IndexOutOfBoundsException(message)

        /**
         * Compose's derivedStateOf: a state whose value is the computation's result, computed again when
         * a state it reads changes (CrashlyticsHolder's derived flag).
         */
        @JvmStatic
        fun obtain(computation: Computation): androidx.compose.runtime.State<Any?> =
            androidx.compose.runtime.derivedStateOf { computation.compute() }

        /**
         * The scope that the container hands out for CoroutineScope2 (ActionDispatcher8 kind 26): a new
         * child of the module's job, so that cancelling that job ends every scope handed out. It hangs
         * under a supervisor, so that a failure in one scope handed out does not end the module's job
         * and with it every scope handed out later.
         */
        @JvmStatic
        fun awaitJob(job: CoroutineJob): CoroutineJob =
            kotlinx.coroutines.SupervisorJob(job as Job).let { supervisor -> createJob(supervisor).also { supervisor.complete() } }

        /** A new map that threads may share (AppEntry's map of icons). */
        @JvmStatic
        fun createMap(): MutableMap<Any, Any> = java.util.concurrent.ConcurrentHashMap()

        /** Compose's mutableStateOf (structural equality): the states that ScrollAnimator keeps. */
        @JvmStatic
        fun mutableStateOf(value: Any?): androidx.compose.runtime.MutableState<Any?> =
            androidx.compose.runtime.mutableStateOf(value)

        /** A Compose state (mutableStateOf) as the app's VisibilityState: reads and writes go to the snapshot state. */
        @JvmStatic
        fun stateOf(value: Any?): VisibilityState {
            val state = androidx.compose.runtime.mutableStateOf(value)
            return object : VisibilityState {
                override fun getValue(): Any? = state.value

                override fun setValue(value: Any?) {
                    state.value = value
                }
            }
        }

        /** Compose's derivedStateOf over a function (ScrollAnimator's ValueComputation). */
        @JvmStatic
        fun derivedStateOf(computation: Function0<Any?>): androidx.compose.runtime.State<Any?> =
            androidx.compose.runtime.derivedStateOf(computation)
    }
}

/** CoroutineLauncher.provideSingleton's handle: a lazily made value and the job of making it. */
private class LazyTaskHandle(mode: LazyThreadSafetyMode, initializer: Function0<*>, private val job: CompletableJob = Job()) :
    TaskHandle, Job by job {
    private val made = lazy(mode) { initializer.invoke().also { job.complete() } }

    override val value: Any?
        get() = made.value

    override fun isInitialized(): Boolean = made.isInitialized()
}
