package app.core;

import java.io.IOException;

/** Writes one value into the context that it is handed. */
public interface Encoder2 {
    void encode(Object value, Object context) throws IOException;
}
