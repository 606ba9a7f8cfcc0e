package app.core

import android.content.Context

/** The configuration that a component is built from (ConfigHolder kind 6 builds it when the component is made). */
fun interface ComponentConfig {
    fun build(): Any?
}

/** A component that ConfigHolder's create makes. */
interface ComponentInstance

/** A component made of the application context and what its configuration built. */
class ContextComponent(@JvmField val context: Context, @JvmField val config: Any?) : ComponentInstance

/** A provider of one dependency (ConfigHolder's get reads a ServiceConfig from it). */
fun interface DependencyProvider {
    fun get(): Any?
}

/** The configuration of a context service. */
interface ServiceConfig

/** A service made of a context and its configuration (ConfigHolder's get). */
class ContextService(@JvmField val context: Context, @JvmField val config: ServiceConfig)
