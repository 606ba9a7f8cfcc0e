package app.core;

import java.util.Map;

/**
 * Named binary values; BinaryValue reads a long from the entry under the empty name.
 */
public class ValueMap implements BinaryValue {
    public final Map<String, byte[]> values;

    public ValueMap(Map<String, byte[]> values) {
        this.values = values;
    }
}
