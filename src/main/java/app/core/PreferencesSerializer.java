/*
 * Specializes ProtoSerializer for the protobuf message given at construction and adds no behavior
 * of its own.
 */
package app.core;

public final class PreferencesSerializer extends ProtoSerializer {
    public PreferencesSerializer(androidx.datastore.preferences.protobuf.MessageLite value) {
        super(value);
    }
}
