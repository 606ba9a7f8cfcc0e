package app.core

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/**
 * A module of the DI container as the Java modules fill it (Koin's Module): each registration is
 * filed under its binding's type, qualifier and scope, as Koin's own single and factory do.
 * [module] is what the container loads.
 */
@OptIn(KoinInternalApi::class)
class ComponentRegistry {
    @JvmField
    val module = Module()

    /** The modules that this one includes (Koin's includes): each one added is loaded with this module. */
    @JvmField
    val includedRegistries: ArrayList<ComponentRegistry> = object : ArrayList<ComponentRegistry>() {
        override fun add(element: ComponentRegistry): Boolean {
            module.includes(element.module)
            return super.add(element)
        }

        override fun addAll(elements: Collection<ComponentRegistry>): Boolean {
            elements.forEach { module.includes(it.module) }
            return super.addAll(elements)
        }
    }

    /** Files the registration under its binding's type. */
    fun register(registration: InstanceFactory<*>) = module.indexPrimaryType(registration)

    fun add(registration: InstanceFactory<*>) = register(registration)

    /** Files the registration under one more mapping key as well. */
    fun put(mapping: String, registration: InstanceFactory<*>) {
        module.mappings[mapping] = registration
    }
}

/** Koin's module(): a registry filled by the declaration. */
fun installBindings(declaration: (ComponentRegistry) -> Any?): ComponentRegistry =
    ComponentRegistry().also { declaration(it) }
