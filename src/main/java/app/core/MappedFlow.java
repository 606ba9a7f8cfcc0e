package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** A flow of a part of the theme's state, chosen by kind: 2 the wallpaper updates (each wallpaper in use, once known). */
public final class MappedFlow implements FlowSource {
    public final ThemeState state;
    public final int kind;

    public MappedFlow(ThemeState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (kind != 2) {
            throw new IllegalArgumentException("No theme flow of kind " + kind);
        }
        return FlowKt.filterNotNull(state.wallpaper).collect(collector, continuation);
    }
}
