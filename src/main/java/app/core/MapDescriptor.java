package app.core;

import kotlinx.serialization.json.JsonObject;

/** Descriptor of a JSON object read as a map of string keys to JSON values. */
public final class MapDescriptor extends ForwardingSerialDescriptor {
    public static final MapDescriptor descriptor = new MapDescriptor();

    public MapDescriptor() {
        super(JsonObject.Companion.serializer().getDescriptor());
    }
}
