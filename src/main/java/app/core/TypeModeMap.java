package app.core;

import java.util.HashMap;

/**
 * Maps each registered type to its report mode.
 */
public final class TypeModeMap {
    public final HashMap<Class<?>, ReportMode> modes = new HashMap<>();

    public final void register(Class<?> type, ReportMode mode) {
        modes.put(type, mode);
    }
}
