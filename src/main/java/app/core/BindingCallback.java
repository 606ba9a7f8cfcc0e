package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.koin.core.instance.InstanceFactory;

/**
 * A registered binding together with the registry that holds it (Koin's KoinDefinition), to which
 * the modules add options and extra types after registration.
 */
public final class BindingCallback {
    public final ComponentRegistry registry;
    public final InstanceFactory<?> registration;

    public BindingCallback(ComponentRegistry registry, InstanceFactory<?> registration) {
        this.registry = registry;
        this.registration = registration;
    }

    /**
     * Runs options on the binding (Koin's withOptions); the types that the options bind it to are
     * filed in the registry too.
     */
    public BindingCallback withOptions(Function1 options) {
        if (options != null && registration instanceof ProviderRegistration) {
            ProviderBinding binding = ((ProviderRegistration) registration).binding;
            options.invoke(binding);
            binding.toKoin();
            if (!binding.secondaryTypes().isEmpty()) {
                registry.module.indexSecondaryTypes(registration);
            }
        }
        return this;
    }

    /** Binds the binding to one more type (Koin's bind). */
    public BindingCallback bind(KClass type) {
        if (registration instanceof ProviderRegistration) {
            ProviderBinding binding = ((ProviderRegistration) registration).binding;
            binding.boundTypes = kotlin.collections.CollectionsKt.plus((java.util.Collection) binding.boundTypes, type);
            binding.toKoin();
        }
        registry.module.indexSecondaryTypes(registration);
        return this;
    }
}
