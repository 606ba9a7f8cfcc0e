/*
 * Builds a Koin module through ComponentRegistryKt.installBindings, starts the global Koin context
 * with it, and resolves instances through the ComponentResolver held by
 * CoroutineLauncher.getInstance().container. Each test starts the context itself, and the @After
 * hook stops it again so that the next test can start it afresh. The trailing number of a
 * ProviderBinding picks how instances are kept: as the assertions expect, 1 serves one shared
 * instance and 2 a new one per resolve.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Test;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

/**
 * A module filled as the Java modules fill it (Strings.register, then options or an extra type on the
 * registered binding through AnimatorAwait.launch and BindingModuleInstaller.install) serves each
 * type that was added after registration with the binding's one instance; a close handler set by
 * DefinitionOptions.onClose gets that instance when the container stops.
 */
public class ComponentRegistryTest {

    /**
     * Greeter implements both marker interfaces, so it can be reached through the Named key and
     * the Greeting key.
     */
    interface Named {
    }

    interface Greeting {
    }

    static final class Greeter implements Named, Greeting {
    }

    static final class Clock {
    }

    @After
    public void stop() {
        // Koin refuses to start a global context that is already running, so it must be stopped
        // after every test, including a test that already stopped it.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void closeHandlerGetsTheSingleWhenTheContainerStops() {
        // Collects every object that the close handler receives, so the test can compare it with
        // the resolved instance.
        java.util.List<Object> closed = new java.util.ArrayList<>();
        ComponentRegistry registry = ComponentRegistryKt.installBindings(module -> {
            // Clock is registered with 1, the shared kind. BindingCallback pairs the module with
            // this registration so that onClose can attach its handler to it.
            ProviderRegistration clock = Strings.register(new ProviderBinding(ClassLookup.keyOf(Clock.class), null,
                    (Function2<Object, Object, Object>) (resolver, parameters) -> new Clock(), 1), module);
            DefinitionOptions.onClose(new BindingCallback(module, clock), (Function1<Object, Object>) instance -> {
                closed.add(instance);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init().modules(registry.module));
        // Resolving once makes an instance exist before the stop. The handler is then expected to
        // receive exactly this object.
        Object clock = ((ComponentResolver) CoroutineLauncher.getInstance().container.resolver)
                .resolve(ClassLookup.keyOf(Clock.class), null, null);

        // The stop happens inside the test so that the assertion below sees the close handler's
        // effect.
        GlobalContext.INSTANCE.stopKoin();
        assertEquals(java.util.List.of(clock), closed);
    }

    @Test
    public void typesAddedAfterRegistrationResolveToTheSameSingle() {
        ComponentRegistry registry = ComponentRegistryKt.installBindings(module -> {
            ProviderRegistration greeter = Strings.register(new ProviderBinding(ClassLookup.keyOf(Greeter.class), null,
                    (Function2<Object, Object, Object>) (resolver, parameters) -> new Greeter(), 1), module);
            // This lambda, passed to AnimatorAwait.launch, replaces the binding's boundTypes with
            // a one-key list holding Named.
            Function1<Object, Object> bindNamed = binding -> {
                ((ProviderBinding) binding).boundTypes = java.util.List.of(ClassLookup.keyOf(Named.class));
                return Unit.INSTANCE;
            };
            // Greeting is added as one more type on the same registration, after the Named change.
            BindingModuleInstaller.install(AnimatorAwait.launch(new BindingCallback(module, greeter), bindNamed),
                    ClassLookup.keyOf(Greeting.class));
            // Clock goes through createBinding with 2, so the two Clock resolves below are
            // expected to give different objects.
            Strings.createBinding(new ProviderBinding(ClassLookup.keyOf(Clock.class), null,
                    (Function2<Object, Object, Object>) (resolver, parameters) -> new Clock(), 2), module);
            return Unit.INSTANCE;
        });
        GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init().modules(registry.module));
        ComponentResolver resolver = (ComponentResolver) CoroutineLauncher.getInstance().container.resolver;

        // Greeter, Named and Greeting must all give the same object, which shows that the types
        // added after registration share the one instance.
        Object greeter = resolver.resolve(ClassLookup.keyOf(Greeter.class), null, null);
        assertSame(greeter, resolver.resolve(ClassLookup.keyOf(Named.class), null, null));
        assertSame(greeter, resolver.resolve(ClassLookup.keyOf(Greeting.class), null, null));
        assertNotSame(resolver.resolve(ClassLookup.keyOf(Clock.class), null, null),
                resolver.resolve(ClassLookup.keyOf(Clock.class), null, null));
    }
}
