package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The root module's close callbacks (ModuleRegistry, kinds 2 to 29), handed the instance when the
 * container drops it. None of the classes that these kinds close holds a resource: no job, stream,
 * receiver or listener registration of its own (the repositories and the AppHost, AppUsageTracker,
 * ShortcutRepository, IconPackRepository and TextStyleRepository instances keep only values and
 * lookups), so each kind leaves the instance as it is.
 */
public final class CloseHandlers implements Function1<Object, Unit> {
    public final int kind;

    public CloseHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object instance) {
        return Unit.INSTANCE;
    }
}
