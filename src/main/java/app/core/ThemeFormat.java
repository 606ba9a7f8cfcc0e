package app.core;

import java.nio.charset.StandardCharsets;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/** The format that a theme file's content is written in: JSON text in UTF-8 bytes. */
public final class ThemeFormat {

    public final Json json;

    public ThemeFormat(Json json) {
        this.json = json;
    }

    public ThemeFormat() {
        this(Json.Default);
    }

    public Object decodeFromBytes(DeserializationStrategy deserializer, byte[] bytes) {
        return json.decodeFromString(deserializer, new String(bytes, StandardCharsets.UTF_8));
    }
}
