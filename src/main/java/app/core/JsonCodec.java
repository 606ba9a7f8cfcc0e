package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * The app's JSON format: a kotlinx.serialization {@link Json} configuration, with the value first when encoding
 * and the text first when decoding. {@link #instance} uses the default configuration.
 */
public final class JsonCodec {
    public static final JsonCodec instance = new JsonCodec(Json.Default);

    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    public <T> String encode(SerializationStrategy<T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }

    /** encode under kotlinx's own name (the backup writer calls it so). */
    public <T> String encodeToString(SerializationStrategy<T> serializer, T value) {
        return encode(serializer, value);
    }

    /** The value the text holds; SerializationException (an IllegalArgumentException) when it does not fit. */
    public <T> T decode(String text, DeserializationStrategy<T> deserializer) {
        return json.decodeFromString(deserializer, text);
    }
}
