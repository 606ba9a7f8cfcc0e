package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.context.GlobalContext

/** The runtime calls of the frames that pass their continuation: running a block in a context, the container. */
object RuntimeHelpers {

    /** CoroutineLauncher.withContext for a frame: the block's result, or COROUTINE_SUSPENDED and continuation resumed later. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { CoroutineLauncher.withContext(context, block) }

    /** The app's Koin container, the one started at application start, as the frames read it. */
    @JvmStatic
    fun container(): Container = Container(GlobalContext.get())

    /** A Koin container seen through what the frames read of it: its scope registry. */
    class Container(@JvmField val koin: Koin) {
        val scopeRegistry = ScopeRegistryView(koin)
    }

    /** The container's scope registry: its root scope, as the DependencyScope that the frames cast it to. */
    class ScopeRegistryView(private val koin: Koin) {
        @OptIn(KoinInternalApi::class)
        val rootScope: DependencyScope get() = RootScope(koin.scopeRegistry.rootScope)
    }

    /** Koin's root scope as a DependencyScope: both calls hand out what the scope holds for the class. */
    private class RootScope(private val scope: Scope) : DependencyScope {
        @Suppress("UNCHECKED_CAST")
        override fun get(type: KClass<*>, qualifier: Qualifier?, parameters: Function0<*>?): Any? =
            scope.get(type, qualifier, parameters as ParametersDefinition?)

        override fun resolve(type: KClass<*>, qualifier: Qualifier?, parameters: Function0<*>?): Any? =
            get(type, qualifier, parameters)
    }
}
