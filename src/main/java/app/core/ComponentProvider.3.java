package app.core;

import dralalio.launcher.shortcut.AddItemActivity;

/**
 * Resolves one dependency for host, chosen by index; every get() call performs a fresh resolve.
 */
public final class ComponentProvider implements ValueSupplier {

        public final int index;
        public final AddItemActivity host;

        public ComponentProvider(AddItemActivity host, int index) {
            this.index = index;
            this.host = host;
        }

        @Override
        public Object get() {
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
                case 3: return CoroutineLauncher.from(h).resolve(ClassLookup.of(SyncTask.class),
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
}
