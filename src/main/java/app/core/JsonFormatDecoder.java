package app.core;

import kotlinx.serialization.json.JsonDecoder;

/** kotlinx.serialization's JsonDecoder under the name the code uses. */
public interface JsonFormatDecoder extends JsonDecoder {
}
