package app.core;

/** A value handed on under a kind: the kind tells its users what the value is. */
public class AdapterLookup {
    public final int kind;
    public final Object value;

    public AdapterLookup(int kind) {
        this(kind, null);
    }

    public AdapterLookup(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
