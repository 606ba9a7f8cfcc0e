package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

/**
 * A registered binding together with the registry that holds it (Koin's KoinDefinition), to which
 * the modules add options and extra types after registration.
 */
public class BindingCallback {
    public final ComponentRegistry registry;
    public final InstanceFactory<?> registration;

    public BindingCallback(ComponentRegistry registry, InstanceFactory<?> registration) {
        this.registry = registry;
        this.registration = registration;
    }

    /**
     * Runs options on the binding (Koin's withOptions); the types that the options bind it to are
     * filed in the registry too, and a single that they mark for the start is created then.
     */
    public BindingCallback withOptions(Function1 options) {
        if (options != null && registration instanceof ProviderRegistration) {
            ProviderRegistration providerRegistration = (ProviderRegistration) registration;
            ProviderBinding binding = providerRegistration.binding;
            options.invoke(binding);
            if (!binding.toKoin().getSecondaryTypes().isEmpty()) {
                registry.module.indexSecondaryTypes(registration);
            }
            if (registration.getBeanDefinition().get_createdAtStart()
                    && providerRegistration.delegate instanceof SingleInstanceFactory) {
                registry.module.prepareForCreationAtStart((SingleInstanceFactory<?>) providerRegistration.delegate);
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
