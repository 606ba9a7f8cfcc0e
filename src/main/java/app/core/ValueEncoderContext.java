package app.core;

import java.io.IOException;

/** Where a value encoder writes one plain value. */
public interface ValueEncoderContext {
    ValueEncoderContext addString(String value) throws IOException;

    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
