package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A builder that its callers fill in two ways: as a map, key by key (the receiver of a map-building
 * block, OnboardingConfigBlock), and as an encoder configuration, one encoder per reported type and
 * whether unknown types are an error (AppInfo2's report encoders).
 */
public class ConfigBuilder extends LinkedHashMap<Object, Object> {
    /** The encoder of each type, in the order they were added. */
    public final Map<Class<?>, Object> encoders = new LinkedHashMap<>();
    /** Whether a value of a type without an encoder is an error. */
    public boolean strict;

    public ConfigBuilder add(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
