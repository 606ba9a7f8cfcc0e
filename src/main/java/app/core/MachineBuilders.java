package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Builds a state machine's definition as ServiceFactory builds the others by hand: the block adds the states by key. */
public final class MachineBuilders {
    private MachineBuilders() {
    }

    public static ProviderSet build(Function1<Map, Object> block) {
        Map states = new LinkedHashMap<>();
        block.invoke(states);
        return new ProviderSet(DispatcherHolder.copyOf(states));
    }
}
