package app.core

import android.content.SharedPreferences
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.java.KoinJavaComponent

/**
 * The onboarding flow, the service under the SuspendProvider key (CalculatorDispatcher kind 9) over the variant loader,
 * the collector's executor (TimerController over TimerScreen, which keeps the steps' providers), a state store and the
 * dispatchers. It takes the steps in OnboardingConfigBlock 0's order, picks each step's variant with the step's chooser,
 * and runs the body (ProviderEntry.factory) that a part handed the collector for that variant, with a CallArgs: the step
 * goes on with CallArgs.run(), which runs the entry's fallback and then the next step. A step that no part provides for
 * is passed. The step reached is kept in the preferences, so the next start goes on there.
 */
class WidgetAgendaBridge(
    @JvmField val sidebarManager: SidebarManager,
    @JvmField val executor: TaskExecutor,
    @JvmField val stateStore: WidgetStateStore,
    @JvmField val dispatchers: DispatcherProvider,
) : SuspendProvider {
    private val preferences: SharedPreferences = KoinJavaComponent.get(SharedPreferences::class.java)

    /** The run going now (each step's CallArgs token and its controller's owner); null until started. */
    @JvmField
    var run: Any? = null

    /** Starts the flow once, at the step reached before (the first step on a first start). */
    fun start() {
        if (run != null) return
        val steps = ConfigBuilder()
        OnboardingConfigBlock(KoinJavaComponent.get(AppConfig2::class.java), 0).invoke(steps)
        val token = Any()
        run = token
        runFrom(steps.entries.toList(), preferences.getInt(STEP_KEY, 0), token)
    }

    private fun runFrom(steps: List<Map.Entry<Any?, Any?>>, index: Int, token: Any) {
        for (i in index until steps.size) {
            preferences.edit().putInt(STEP_KEY, i).apply()
            val step = steps[i].key as Filter
            val chosen = (steps[i].value as ActionHandler).invoke(VariantRegistry {}) as VariantSelection? ?: continue
            val entry = providerFor(step, chosen.variant) ?: continue
            val args = CallArgs()
            args.token = token
            args.controller.owner = token
            args.next = Runnable {
                runBody(entry.fallback, null)
                runFrom(steps, i + 1, token)
            }
            runBody(entry.factory, args)
            return
        }
        preferences.edit().putInt(STEP_KEY, steps.size).apply()
    }

    /** The entry that a part handed the collector for this step and variant, or null. */
    private fun providerFor(step: Filter, variant: CallContext): ProviderEntry? {
        val collector = (executor as TimerController).executor as TimerScreen
        for (set in collector.collected) {
            val factory = set.components[step] as? ComponentFactory2 ?: continue
            return factory.bindings[variant] as? ProviderEntry ?: continue
        }
        return null
    }

    /**
     * Runs a step's body: a two-argument one with the CallArgs, a one-argument one with its completion only, another
     * suspend function with the CallArgs as its receiver.
     */
    private fun runBody(body: Any?, args: CallArgs?) {
        val done = object : Continuation2 {
            override val context: CoroutineContext = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) {
                result.exceptionOrNull()?.let { Log.w("OnboardingFlow", "An onboarding step failed", it) }
            }
        }
        // A suspend lambda of another form (AsyncStateMachine) takes the CallArgs as its receiver.
        if (body is SuspendFunction && body !is SuspendLambdaBase) {
            body.invoke(args, done)
            return
        }
        val lambda = body as? SuspendLambdaBase ?: return
        if (lambda.arity == 2) (lambda.create(done, args) as Continuation<Any?>).resumeWith(Result.success(Unit))
        else lambda.invoke(done)
    }

    companion object {
        /** Where the step reached is kept: its index in the flow's order (the count of steps once all are done). */
        const val STEP_KEY = "dralalio.launcher.key.ONBOARDING_STEP"
    }
}
