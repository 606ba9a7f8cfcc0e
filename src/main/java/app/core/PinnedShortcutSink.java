package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The packages whose shortcuts the home screen has launched: ShortcutAction2.bindView registers a shortcut's
 * package here before it starts it, whatever its action type. Each package is held once; nothing reads the set
 * yet (a guess: no file shows more).
 */
public final class PinnedShortcutSink {
    public final Set<PackageKey> packages = ConcurrentHashMap.newKeySet();

    public void ensureRegistered(PackageKey key) {
        packages.add(key);
    }

    /** What a controller keeps the sink in (PrivateSpaceController.info; its key is the sink). */
    public static final class Holder {
        public final Object key;

        public Holder(Object key) {
            this.key = key;
        }
    }
}
