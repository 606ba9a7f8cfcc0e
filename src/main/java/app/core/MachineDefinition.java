package app.core;

import java.util.Map;

/** A state machine's definition: its states by key, each a {@link StateDefinition}. */
public final class MachineDefinition {
    public final Map states;

    public MachineDefinition(Map states) {
        this.states = states;
    }
}
