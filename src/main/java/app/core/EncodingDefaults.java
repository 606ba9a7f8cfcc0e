/*
 * Holds UTF-8 as one shared charset constant; the private constructor keeps the class from being
 * instantiated.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Text encoding of written messages.
 */
public final class EncodingDefaults {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private EncodingDefaults() {
    }
}
