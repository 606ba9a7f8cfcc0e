package app.core;

import java.util.Map;

/** One state of a state machine's definition: what runs on entering and on leaving it, and its transitions by event. */
public final class StateDefinition {
    public final Object onEnter;
    public final Object onExit;
    public final Map transitions;

    public StateDefinition(Object onEnter, Object onExit, Map transitions) {
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.transitions = transitions;
    }
}
