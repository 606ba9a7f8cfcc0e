package app.core;

/** The companion of the enums stored under a serialized name (SerializerCompanion). */
public final class SerializedEnumCompanion {
}
