package app.core;

import java.util.Map;
import java.util.Set;

/**
 * Base of a multimap (MapMultimap): a subclass builds its map view (each key with its collection of values) and its key
 * view.
 */
public abstract class MultimapBase {
    /** The kind that the subclass passes (MapMultimap: 0). */
    public final int kind;

    public MultimapBase(int kind) {
        this.kind = kind;
    }

    /** Builds the map view: each key with the collection of its values. */
    public abstract Map createAsMap();

    /** Builds the view of the keys. */
    public abstract Set createKeySet();
}
