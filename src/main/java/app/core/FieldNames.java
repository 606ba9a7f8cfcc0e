package app.core;

public abstract class FieldNames {
    public static final BufferHolder2 fieldNames;

    static {
        // Holds the five short field names in one shared static buffer.
        fieldNames = BufferHolder2.of("nm", "p", "s", "hd", "d");
    }
}
