package app.core;

/** A value that a caller sets and reads back later, null until then (SerializerFactory2 27). */
public final class ObjectBox {
    public Object value;
}
