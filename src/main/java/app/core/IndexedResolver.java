/*
 * Maps a fixed integer index to one container lookup. Each IndexedResolver keeps the index it was
 * built with. Every call to resolve() then takes the component resolver from the CoroutineLauncher
 * singleton's container, builds a KClass key with ClassLookup.keyFor for the class that index
 * selects, and returns what the resolver gives for that key, with the other two arguments null.
 * Several indices name the same class, and any index outside 0 to 28 falls to the default branch.
 * Nothing is cached here, so every call repeats the full lookup.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.reflect.KClass;

// Index-based dispatch implementing Resolver by delegating to a ComponentResolver from the container.
public final class IndexedResolver implements Resolver {
    /**
     * Chooses the branch in resolve() and, being final, never changes for the object's life. Any
     * int is accepted, negatives included, because the default branch takes everything not listed.
     */
    public final int index;

    /**
     * Only the index is stored and nothing is resolved yet, so building one of these does not
     * touch the launcher singleton or its container.
     */
    public IndexedResolver(ContainerScope scope, int index) {
        this.index = index;
    }

    /**
     * The result is an untyped Object whose real class depends on index, so callers must cast to
     * the type that matches the index they chose. The container is read on each call, not captured
     * at construction.
     */
    @Override
    public final Object resolve() {
        // Example: index 9 resolves LauncherLayout, while index 29 or -1 reaches the default
        // branch and resolves DockFragment.
        switch (index) {
            case 0: {
                ComponentResolver resolver = CoroutineLauncher.getInstance().container.resolver;
                KClass key = ClassLookup.keyFor(AppConfig2.class);
                // The two trailing arguments are null in every branch, so the class key is the
                // only thing that varies between cases.
                return resolver.resolve(key, null, null);
            }
            // Index 1 is the first of four SharedPreferences slots (1, 6, 17 and 28). All four
            // pass identical arguments to the resolver.
            case 1: {
                ComponentResolver resolver2 = CoroutineLauncher.getInstance().container.resolver;
                KClass key2 = ClassLookup.keyFor(SharedPreferences.class);
                return resolver2.resolve(key2, null, null);
            }
            case 2: {
                ComponentResolver resolver3 = CoroutineLauncher.getInstance().container.resolver;
                KClass key3 = ClassLookup.keyFor(AccountProvider.class);
                return resolver3.resolve(key3, null, null);
            }
            // Uses the same AppConfig2 key as index 0, so indices 0 and 3 make the same request.
            case 3: {
                ComponentResolver resolver4 = CoroutineLauncher.getInstance().container.resolver;
                KClass key4 = ClassLookup.keyFor(AppConfig2.class);
                return resolver4.resolve(key4, null, null);
            }
            case 4: {
                ComponentResolver resolver5 = CoroutineLauncher.getInstance().container.resolver;
                KClass key5 = ClassLookup.keyFor(TransitionSpecs.class);
                return resolver5.resolve(key5, null, null);
            }
            case 5: {
                ComponentResolver resolver6 = CoroutineLauncher.getInstance().container.resolver;
                KClass key6 = ClassLookup.keyFor(ConsentSettings.class);
                return resolver6.resolve(key6, null, null);
            }
            case 6: {
                ComponentResolver resolver7 = CoroutineLauncher.getInstance().container.resolver;
                KClass key7 = ClassLookup.keyFor(SharedPreferences.class);
                return resolver7.resolve(key7, null, null);
            }
            case 7: {
                ComponentResolver resolver8 = CoroutineLauncher.getInstance().container.resolver;
                KClass key8 = ClassLookup.keyFor(MarkerType.class);
                return resolver8.resolve(key8, null, null);
            }
            // TransitionSpecs is keyed here and at indices 4 and 21.
            case 8: {
                ComponentResolver resolver9 = CoroutineLauncher.getInstance().container.resolver;
                KClass key9 = ClassLookup.keyFor(TransitionSpecs.class);
                return resolver9.resolve(key9, null, null);
            }
            case 9: {
                ComponentResolver resolver10 = CoroutineLauncher.getInstance().container.resolver;
                KClass key10 = ClassLookup.keyFor(LauncherLayout.class);
                return resolver10.resolve(key10, null, null);
            }
            // Repeats the ConsentSettings request of index 5.
            case 10: {
                ComponentResolver resolver11 = CoroutineLauncher.getInstance().container.resolver;
                KClass key11 = ClassLookup.keyFor(ConsentSettings.class);
                return resolver11.resolve(key11, null, null);
            }
            case 11: {
                ComponentResolver resolver12 = CoroutineLauncher.getInstance().container.resolver;
                KClass key12 = ClassLookup.keyFor(ActionDispatcher7.class);
                return resolver12.resolve(key12, null, null);
            }
            case 12: {
                ComponentResolver resolver13 = CoroutineLauncher.getInstance().container.resolver;
                KClass key13 = ClassLookup.keyFor(ReportSettings.class);
                return resolver13.resolve(key13, null, null);
            }
            case 13: {
                ComponentResolver resolver14 = CoroutineLauncher.getInstance().container.resolver;
                KClass key14 = ClassLookup.keyFor(ActivityState.class);
                return resolver14.resolve(key14, null, null);
            }
            // Repeats the AccountProvider request of index 2.
            case 14: {
                ComponentResolver resolver15 = CoroutineLauncher.getInstance().container.resolver;
                KClass key15 = ClassLookup.keyFor(AccountProvider.class);
                return resolver15.resolve(key15, null, null);
            }
            case 15: {
                ComponentResolver resolver16 = CoroutineLauncher.getInstance().container.resolver;
                KClass key16 = ClassLookup.keyFor(ItemFilter.class);
                return resolver16.resolve(key16, null, null);
            }
            case 16: {
                ComponentResolver resolver17 = CoroutineLauncher.getInstance().container.resolver;
                KClass key17 = ClassLookup.keyFor(SearchScreen.class);
                return resolver17.resolve(key17, null, null);
            }
            case 17: {
                ComponentResolver resolver18 = CoroutineLauncher.getInstance().container.resolver;
                KClass key18 = ClassLookup.keyFor(SharedPreferences.class);
                return resolver18.resolve(key18, null, null);
            }
            case 18: {
                ComponentResolver resolver19 = CoroutineLauncher.getInstance().container.resolver;
                KClass key19 = ClassLookup.keyFor(ShortcutStore.class);
                return resolver19.resolve(key19, null, null);
            }
            case 19: {
                ComponentResolver resolver20 = CoroutineLauncher.getInstance().container.resolver;
                KClass key20 = ClassLookup.keyFor(ClipboardStore.class);
                return resolver20.resolve(key20, null, null);
            }
            case 20: {
                ComponentResolver resolver21 = CoroutineLauncher.getInstance().container.resolver;
                KClass key21 = ClassLookup.keyFor(SessionReporter.class);
                return resolver21.resolve(key21, null, null);
            }
            case 21: {
                ComponentResolver resolver22 = CoroutineLauncher.getInstance().container.resolver;
                KClass key22 = ClassLookup.keyFor(TransitionSpecs.class);
                return resolver22.resolve(key22, null, null);
            }
            // Repeats the SessionReporter request of index 20.
            case 22: {
                ComponentResolver resolver23 = CoroutineLauncher.getInstance().container.resolver;
                KClass key23 = ClassLookup.keyFor(SessionReporter.class);
                return resolver23.resolve(key23, null, null);
            }
            case 23: {
                ComponentResolver resolver24 = CoroutineLauncher.getInstance().container.resolver;
                // The wallpaper classes here and at index 24 are named by full package path. The
                // other unqualified names come from app.core or the single import.
                KClass key24 = ClassLookup.keyFor(dralalio.launcher.theming.wallpaper.WallpaperController.class);
                return resolver24.resolve(key24, null, null);
            }
            case 24: {
                ComponentResolver resolver25 = CoroutineLauncher.getInstance().container.resolver;
                KClass key25 = ClassLookup.keyFor(dralalio.launcher.theming.wallpaper.management.WallpaperLoader.class);
                return resolver25.resolve(key25, null, null);
            }
            case 25: {
                ComponentResolver resolver26 = CoroutineLauncher.getInstance().container.resolver;
                KClass key26 = ClassLookup.keyFor(PermissionCache.class);
                return resolver26.resolve(key26, null, null);
            }
            case 26: {
                ComponentResolver resolver27 = CoroutineLauncher.getInstance().container.resolver;
                KClass key27 = ClassLookup.keyFor(ThemeStore.class);
                return resolver27.resolve(key27, null, null);
            }
            case 27: {
                ComponentResolver resolver28 = CoroutineLauncher.getInstance().container.resolver;
                KClass key28 = ClassLookup.keyFor(AnimationConfig.class);
                return resolver28.resolve(key28, null, null);
            }
            case 28: {
                ComponentResolver resolver29 = CoroutineLauncher.getInstance().container.resolver;
                KClass key29 = ClassLookup.keyFor(SharedPreferences.class);
                return resolver29.resolve(key29, null, null);
            }
            // Covers every index not listed above, including negatives and anything past 28, so an
            // out-of-range index returns the DockFragment lookup rather than throwing.
            default: {
                ComponentResolver resolver30 = CoroutineLauncher.getInstance().container.resolver;
                KClass key30 = ClassLookup.keyFor(DockFragment.class);
                return resolver30.resolve(key30, null, null);
            }
        }
    }
}
