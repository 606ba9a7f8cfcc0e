package app.core;

import java.util.HashMap;
import java.util.Map;

/** A tree node's own flags by key (FlagKeys). */
public final class TreeState {
    public final Map<FlagKey, Object> flags = new HashMap<>();
}
