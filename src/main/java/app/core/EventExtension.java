package app.core;

import java.io.IOException;

/**
 * Writes the fields of one kind of value into an encoder context (the context's encoders look it up
 * by the value's class). The messaging extension implements the same call as onMessage.
 */
public interface EventExtension {

    default void encode(Object value, Object context) throws IOException {
        onMessage(value, context);
    }

    default void onMessage(Object value, Object context) {
        throw new UnsupportedOperationException("no encoder for " + value);
    }
}
