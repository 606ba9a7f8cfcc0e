package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values keyed by typed keys, handed to a view model as it is created.
 */
public abstract class TypedMapBase {
    public final Map map = new LinkedHashMap();

    public abstract Object get(TypedMapKey key);
}
