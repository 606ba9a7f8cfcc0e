package app.core;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.scope.Scope;

/**
 * How the DI container builds the instances of one binding (Koin's InstanceFactory): once for a
 * single (kind 1), at each lookup for a factory (kind 2), once per scope for a scoped binding
 * (kind 3). The second constructor argument is 0 at every caller.
 */
public class ProviderRegistration extends InstanceFactory<Object> {
    public final ProviderBinding binding;
    public final InstanceFactory<Object> delegate;

    public ProviderRegistration(ProviderBinding binding, int flags) {
        super(binding.toKoin());
        this.binding = binding;
        this.delegate = binding.kind == 2 ? new FactoryInstanceFactory<>(getBeanDefinition())
                : binding.kind == 3 ? new ScopedInstanceFactory<>(getBeanDefinition(), true)
                : new SingleInstanceFactory<>(getBeanDefinition());
    }

    @Override
    public Object get(ResolutionContext context) {
        return delegate.get(context);
    }

    @Override
    public boolean isCreated(ResolutionContext context) {
        return delegate.isCreated(context);
    }

    @Override
    public void drop(Scope scope) {
        delegate.drop(scope);
    }

    @Override
    public void dropAll() {
        delegate.dropAll();
    }
}
