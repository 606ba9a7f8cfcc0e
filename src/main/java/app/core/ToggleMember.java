package app.core;

import java.util.HashMap;
import java.util.Map;

/** One toggle of a ToggleGroup: its on/off value per key. */
public final class ToggleMember {
    public final Values state = new Values();

    /** The member's values by key; set stores one. */
    public static final class Values {
        public final Map<Object, Boolean> values = new HashMap<>();

        public void set(Object key, boolean value) {
            values.put(key, value);
        }
    }
}
