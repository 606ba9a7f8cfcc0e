package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The definition of a state machine as it is built: its states (ComponentFactory2, as ServiceFactory builds them) by id. */
public final class StateMachineConfig {
    public final Map<Object, Object> store = new LinkedHashMap<>();
}
