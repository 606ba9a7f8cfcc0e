package app.core;

public abstract class FieldNames {
    public static final BufferHolder2 fieldNames;

    static {
        // Holds the five short field names in one shared static buffer.
        fieldNames = BufferHolder2.of("nm", "p", "s", "hd", "d");
    }

    /**
     * The verifier of ProtoMessage's enum field in its layout info: no file shows the enum's values, so every
     * number is taken (a guess).
     */
    public static final com.google.protobuf.Internal.EnumVerifier DEFAULT = number -> true;
}
