package app.core;

/** An output that a CurveType writes through; it points back at the wrapper that owns it. */
public class ProtoOutput {
    public Object owner;
}
