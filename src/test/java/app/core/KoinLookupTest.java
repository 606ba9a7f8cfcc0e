/*
 * Registers two definitions in a fresh global Koin context before each test and stops it after, so
 * each test starts from an empty container. Clock is a factory, and Greeter is a single whose
 * definition asks its resolver for a Clock; Greeter is also bound to Named. The test reads them
 * back through the launcher's resolver and checks which lookups share an instance.
 */
package app.core;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.List;

import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Bindings built as the Java modules build them (ProviderBinding, kind 1 single and 2 factory,
 * extra types added to boundTypes) are served by the Koin container to the Java code's lookups
 * (CoroutineLauncher.getInstance().container.resolver and the resolver that a definition gets).
 */
public class KoinLookupTest {

    static final class Clock {
    }

    interface Named {
    }

    static final class Greeter implements Named {
        /**
         * Kept so the test can compare the Clock a Greeter got with a later lookup.
         */
        final Clock clock;

        Greeter(Clock clock) {
            this.clock = clock;
        }
    }

    @Before
    public void start() {
        ProviderBinding clock = new ProviderBinding(ClassLookup.keyOf(Clock.class), null,
                (Function2<Object, Object, Object>) (resolver, parameters) -> new Clock(), 2);
        // The definition resolves its Clock through the resolver Koin passes in, so creating a
        // Greeter also asks the factory for a new Clock.
        ProviderBinding greeter = new ProviderBinding(ClassLookup.keyOf(Greeter.class), null,
                (Function2<Object, Object, Object>) (resolver, parameters) -> new Greeter(
                        (Clock) ((ComponentResolver) resolver).resolve(ClassLookup.keyOf(Clock.class), null, null)),
                1);
        // Adds Named as an extra type of the same definition, so a lookup by Named finds the
        // Greeter.
        greeter.boundTypes = List.of(ClassLookup.get(Named.class));
        Module module = new Module(false);
        add(module, new FactoryInstanceFactory<>(clock.toKoin()));
        add(module, new SingleInstanceFactory<>(greeter.toKoin()));
        GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init().modules(module));
    }

    private static void add(Module module, InstanceFactory<?> factory) {
        // Both indexes are needed: the primary one serves lookups by Greeter or Clock, and the
        // secondary one serves the types in boundTypes, such as Named.
        module.indexPrimaryType(factory);
        module.indexSecondaryTypes(factory);
    }

    @After
    public void stop() {
        // Koin refuses to start a second global application while one is running, so the context
        // is stopped after every test.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void lookupReturnsTheRegisteredInstances() {
        ComponentResolver resolver = (ComponentResolver) CoroutineLauncher.getInstance().container.resolver;
        Greeter greeter = (Greeter) resolver.get(ClassLookup.forClass(Greeter.class), null, null);

        // The single hands back the same Greeter on a second lookup.
        assertSame(greeter, resolver.get(ClassLookup.forClass(Greeter.class), null, null));
        assertSame(greeter, resolver.resolve(ClassLookup.keyOf(Named.class), null, null));
        // Clock comes from a factory, so a fresh lookup gives a different instance from the one
        // built into the Greeter.
        assertNotSame(greeter.clock, resolver.resolve(ClassLookup.keyOf(Clock.class), null, null));
    }
}
