package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The definition of a state machine as it is built: its states (StateDefinition) by id. */
public final class StateMachineConfig {
    public final Map<Object, Object> store = new LinkedHashMap<>();
}
