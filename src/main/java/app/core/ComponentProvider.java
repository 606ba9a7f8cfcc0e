package app.core;

import dralalio.launcher.shortcut.AddItemActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each instance is bound to one resolver and a fixed index that picks the dependency to resolve.
 * Built for a host activity instead, it resolves one dependency for host, chosen by index; every
 * get() call performs a fresh resolve.
 */
public final class ComponentProvider implements ValueProvider, ValueSupplier, kotlin.jvm.functions.Function0<Object> {
    public final int index;
    public final ComponentResolver scope;
    public final AddItemActivity host;

    @Override
    public final Object provide() {
        final int index = this.index;
        final ComponentResolver resolver = this.scope;
        // Any index not listed, including a negative one, falls to the default and resolves
        // SearchScreen.
        switch (index) {
            case 0:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 1:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 2:
                return resolver.resolve(ClassLookup.of(ItemAdapter.class), null, null);
            case 3:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 4:
                return resolver.resolve(ClassLookup.of(ItemAdapter.class), null, null);
            case 5:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 6:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 7:
                return resolver.resolve(ClassLookup.of(ActivityIconSource.class), null, null);
            case 8:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 9:
                return resolver.resolve(ClassLookup.of(ItemAdapter.class), null, null);
            case 10:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 11:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 12:
                return resolver.resolve(ClassLookup.of(ItemAdapter.class), null, null);
            case 13:
                return resolver.resolve(ClassLookup.of(BubbleDataSource.class), null, null);
            case 14:
                {
                    // Closes the root scope and removes it from the registry: Koin's own Scope.close (it logs
                    // "|- (-) Scope - id:'_root_'", runs and clears the close callbacks, marks the scope closed,
                    // clears this thread's parameter stack and drops the scope's instances).
                    resolver.scope.close();
                    // Closing returns a fixed empty result rather than a resolved object.
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
            case 16:
                return resolver.resolve(ClassLookup.of(IconPackDownloadManager.class), null, null);
            case 17:
                return resolver.resolve(ClassLookup.of(HomeWidgetController.class), null, null);
            default:
                return resolver.resolve(ClassLookup.of(SearchScreen.class), null, null);
        }
    }

    public ComponentProvider(ComponentResolver componentResolver, int n) {
        this.index = n;
        this.scope = componentResolver;
        this.host = null;
    }

    public ComponentProvider(AddItemActivity host, int index) {
        this.index = index;
        this.host = host;
        this.scope = null;
    }

    /** The dependency as a lazy value's initializer takes it (DefinitionFactory's lazily passed arguments). */
    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public Object get() {
        if (this.scope != null) {
            return provide();
        }
        AddItemActivity h = this.host;
        // Indices 0–7 each select a fixed type; any other index, negatives included, resolves
        // AnimationConfig.
        switch (this.index) {
            case 0: return CoroutineLauncher.from(h).resolve(ClassLookup.of(ResultCallback.class),
                    null, null);
            case 1: return CoroutineLauncher.from(h).resolve(ClassLookup.of(LauncherSettings.class),
                    null, null);
            case 2: return CoroutineLauncher.from(h).resolve(ClassLookup.of(FontQuery.class),
                    null, null);
            case 3: return CoroutineLauncher.from(h).resolve(ClassLookup.of(ShortcutRepositoryImpl.class),
                    null, null);
            case 4: return CoroutineLauncher.from(h).resolve(ClassLookup.of(WidgetCreator.class),
                    null, null);
            case 5: return CoroutineLauncher.from(h).resolve(ClassLookup.of(ActivityIconSource.class),
                    null, null);
            case 6: return CoroutineLauncher.from(h).resolve(ClassLookup.of(ItemFilter.class),
                    null, null);
            case 7: return CoroutineLauncher.from(h).resolve(ClassLookup.of(ItemAdapter.class),
                    null, null);
            default: return CoroutineLauncher.from(h).resolve(ClassLookup.of(AnimationConfig.class),
                    null, null);
        }
    }

    /**
     * ComponentProvider's other form (the .2 piece): three parts, each from its own getter; nothing ties them
     * together here. Nothing calls or implements them.
     */
    public interface Parts {

        EventProvider getThirdPart();

        ComponentPart getFirstPart();

        ComponentExtras getSecondPart();
    }
}
