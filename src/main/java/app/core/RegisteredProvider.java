package app.core;

import org.koin.core.instance.InstanceFactory;

/** A registered binding with its registry (a BindingCallback), under the name DatabaseMigration2 builds it by. */
public final class RegisteredProvider extends BindingCallback {

    public RegisteredProvider(ComponentRegistry registry, InstanceFactory<?> registration) {
        super(registry, registration);
    }
}
