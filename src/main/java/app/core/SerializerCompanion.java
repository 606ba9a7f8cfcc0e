package app.core;

/** An enum whose constants are stored under a serialized name of their own. */
public interface SerializerCompanion {
    SerializedEnumCompanion Companion = new SerializedEnumCompanion();

    String getSerialized();
}
